// Stand-in for Realm Java's io.realm.Realm (Realm 1.x API): an in-memory store instead of the
// native database, which cannot run on the JVM.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A handle on the in-memory tables of one configuration. Every instance opened on the same
 * configuration in this process sees the same objects. Objects copied in are managed: queries
 * return the stored instances themselves, so a change made to one of them is kept.
 */
public class Realm {
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.store = RealmStore.forPath(configuration.getPath());
    }

    /**
     * Sets the configuration that {@link #getDefaultInstance()} opens.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Opens a new instance on the default configuration.
     */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    /**
     * Starts a query over the stored objects of one model class.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, store.table(clazz));
    }

    /**
     * Starts a write transaction. Write transactions on the same configuration run one at a
     * time, across instances and threads; a second thread waits here until the first commits.
     */
    public void beginTransaction() {
        store.writeLock.lock();
    }

    /**
     * Ends the write transaction started on this thread.
     */
    public void commitTransaction() {
        store.writeLock.unlock();
    }

    /**
     * Runs the transaction between {@link #beginTransaction()} and {@link #commitTransaction()}.
     * Changes are applied as they are made, so those made before an exception stay.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * Stores a copy of the object and returns that copy, which is managed. The object passed in
     * stays unmanaged.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        E managed = RealmStore.copy(object);
        List<RealmObject> table = store.table(object.getClass());
        managed.table = table;
        table.add(managed);
        return managed;
    }

    /**
     * Stores a copy of each object and returns the managed copies in the same order.
     */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealm(object));
        }
        return managed;
    }

    /**
     * Updates the stored object whose primary key equals the object's with all of its values, or
     * stores a copy when no stored object has that key. Returns the managed object.
     *
     * @throws IllegalArgumentException if the class has no field marked {@link PrimaryKey}
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field primaryKey = null;
        for (Field field : RealmStore.fieldsOf(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                primaryKey = field;
            }
        }
        if (primaryKey == null) {
            throw new IllegalArgumentException(
                    "A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        Object key = RealmStore.get(primaryKey, object);
        for (RealmObject stored : store.table(object.getClass())) {
            if (Objects.equals(RealmStore.get(primaryKey, stored), key)) {
                RealmStore.copyFields(object, stored);
                @SuppressWarnings("unchecked")
                E updated = (E) stored;
                return updated;
            }
        }
        return copyToRealm(object);
    }

    /**
     * Returns unmanaged copies of the objects; changing a copy changes nothing stored.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Closes this instance only; the stored objects stay for other instances.
     */
    public void close() {
        closed = true;
    }

    /**
     * Work run inside a write transaction by {@link #executeTransaction(Transaction)}.
     */
    public interface Transaction {
        void execute(Realm realm);
    }
}
