// Stand-in for Realm Java's io.realm.Sort, the order given to RealmResults.sort.
package io.realm;

/**
 * Sort order. Callers only sort from the smallest value up.
 */
public enum Sort {
    ASCENDING
}
