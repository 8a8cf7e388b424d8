// Stand-in for io.c0nnector.github.least.ItemViewType (Least RecyclerView adapter library, 1.0.9.x):
// lets one item class be shown by several binders.
package io.c0nnector.github.least;

/**
 * Implemented by items that more than one binder can show. With single-multi enabled on the
 * adapter, an item goes to the binder of its class whose {@link Binder#getViewType()} equals
 * {@link #getViewType()}.
 */
public interface ItemViewType {

    /**
     * @return the view type that picks the binder for this item
     */
    int getViewType();
}
