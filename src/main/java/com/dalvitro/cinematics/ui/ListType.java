package com.dalvitro.cinematics.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListType {
    /** View type of a row in list mode (the list binders register 0). */
    public static final int VIEW_TYPE_LIST = 0;

    /** View type of a cell in grid mode (the grid binders register 1). */
    public static final int VIEW_TYPE_GRID = 1;

    private boolean showGrid;

    public ListType() {
        // Mask 1 forces showGrid to false, the list default.
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public ListType(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public final boolean getShowGrid() {
        return this.showGrid;
    }

    /**
     * The name the view items use for {@link #getShowGrid()}.
     */
    public final boolean isGrid() {
        return this.showGrid;
    }

    public final void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListType) {
                ListType listType = (ListType) obj;
                if (this.showGrid == listType.showGrid) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A grid instance hashes to 1 and a list instance to 0, which agrees with equals. setShowGrid
     * changes the hash, so do not mutate an instance held in a hash-based collection.
     */
    @Override
    public int hashCode() {
        boolean grid = this.showGrid;
        if (grid) {
            return 1;
        }
        return grid ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ListType(showGrid=" + this.showGrid + ")";
    }

    // Bit 1 of mask replaces showGrid with its default value.
    public ListType(boolean showGrid, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : showGrid);
    }
}
