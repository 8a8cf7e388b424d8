// Stand-in for io.c0nnector.github.least.ListItemListener (Least RecyclerView adapter library, 1.0.9.x):
// the item click listener a Binder reports to.
package io.c0nnector.github.least;

/**
 * Told when the user taps an item a binder has bound.
 *
 * @param <VH>   the binder's view holder type
 * @param <Item> the binder's item type
 */
public interface ListItemListener<VH extends BaseViewHolder, Item> {

    /**
     * @param viewHolder the holder of the tapped row
     * @param item       the item bound to it
     * @param position   the adapter position it was bound at
     */
    void onListItemClick(VH viewHolder, Item item, int position);
}
