/*
 * Wraps one mutable int sort code with value equality: two instances are equal exactly when their
 * codes match, and hashCode returns the code itself, so Sorting(3) equals another Sorting(3) and
 * hashes to 3. Changing the code while an instance is a hash key changes its hash.
 */
package com.dalvitro.cinematics.ui;

/**
 * Keeps track of the current sort.
 */
public final class Sorting {
    private int sort;

    public Sorting(int sort) {
        this.sort = sort;
    }

    public final int getSort() {
        return this.sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Sorting) {
                Sorting sorting = (Sorting) obj;
                if (this.sort == sorting.sort) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.sort;
    }

    @Override
    public String toString() {
        return "Sorting(sort=" + this.sort + ")";
    }
}
