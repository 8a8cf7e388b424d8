// Part of the stand-in for Realm Java (io.realm): the in-memory tables behind io.realm.Realm,
// and the reflection the stand-in uses to read, write and copy model fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The stored objects of one realm path, one table per model class, kept for the life of the
 * process.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /**
     * Held from beginTransaction to commitTransaction.
     */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, List<RealmObject>> tables = new ConcurrentHashMap<>();

    private RealmStore() {
    }

    /**
     * Returns the store of this path, made empty on first use.
     */
    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        return store;
    }

    /**
     * Returns the table of a model class. Readers iterate over a snapshot, so a write on another
     * thread does not disturb them.
     */
    List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, key -> new CopyOnWriteArrayList<>());
    }

    /**
     * Returns the persisted fields of a model class: its own and its superclasses' fields below
     * RealmObject, leaving out static and transient ones.
     */
    static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Returns the persisted field with this name.
     *
     * @throws IllegalArgumentException if the model class has no such field
     */
    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fieldsOf(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name '" + fieldName + "' in " + clazz);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies every persisted field of source onto target, which has the same class.
     */
    static void copyFields(RealmObject source, RealmObject target) {
        try {
            for (Field field : fieldsOf(source.getClass())) {
                field.set(target, field.get(source));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a new unmanaged object of the same class with the same field values, made through
     * the class's no-argument constructor.
     */
    static <E extends RealmObject> E copy(E object) {
        try {
            @SuppressWarnings("unchecked")
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
