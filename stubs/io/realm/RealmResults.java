// Stand-in for Realm Java's io.realm.RealmResults: the managed objects a query found.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The objects a query found, as they were when it ran. The objects are the stored ones, so
 * changing one changes what is stored.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Returns new results with the same objects ordered by the field's value from the smallest
     * up (the one order {@link Sort} has), nulls first.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> {
            @SuppressWarnings("unchecked")
            Comparable<Object> comparable = (Comparable<Object>) a;
            return comparable.compareTo(b);
        });
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, (a, b) -> byValue.compare(RealmStore.get(field, a), RealmStore.get(field, b)));
        return new RealmResults<>(clazz, sorted);
    }

    /**
     * Removes every object of these results from the store and empties the results.
     *
     * @return whether anything was removed
     */
    public boolean deleteAllFromRealm() {
        boolean removed = !objects.isEmpty();
        for (E object : objects) {
            object.deleteFromRealm();
        }
        objects.clear();
        return removed;
    }
}
