// Stand-in for Realm Java's io.realm.RealmObject, the base class of the app's stored models.
package io.realm;

import java.util.List;

/**
 * Base class of stored models. An object is managed while it sits in a table of the in-memory
 * store, and unmanaged when made with {@code new} or copied out.
 */
public abstract class RealmObject {
    /**
     * The table holding this object, or null while it is unmanaged.
     */
    transient List<RealmObject> table;

    /**
     * Removes this managed object from the store.
     *
     * @throws IllegalStateException if the object is not managed
     */
    public final void deleteFromRealm() {
        if (table == null) {
            throw new IllegalStateException("Object is not managed by a Realm, so it cannot be removed");
        }
        table.remove(this);
        table = null;
    }
}
