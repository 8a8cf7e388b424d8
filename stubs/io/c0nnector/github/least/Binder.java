// Stand-in for io.c0nnector.github.least.Binder (Least RecyclerView adapter library, 1.0.9.x):
// binds items of one class to view holders inflated from one layout.
package io.c0nnector.github.least;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

/**
 * Binds items of one class to holders of one class, inflated from one layout. The adapter picks the
 * binder by the item's class (and view type, see {@link ItemViewType}).
 *
 * @param <VH>   the view holder type, created through its {@code (View)} constructor
 * @param <Item> the item type
 */
public abstract class Binder<VH extends BaseViewHolder, Item> {

    /** The context given at construction; null for binders built without one. */
    public Context context;

    private final Class<Item> itemClass;

    private final Class<VH> viewHolderClass;

    private final int layoutId;

    private ListItemListener<VH, Item> listItemListener;

    /**
     * @param context         context kept for subclasses
     * @param itemClass       class of the items this binder shows
     * @param viewHolderClass class of the holders it creates
     * @param layoutId        layout inflated for each holder
     */
    public Binder(Context context, Class<Item> itemClass, Class<VH> viewHolderClass, int layoutId) {
        this.context = context;
        this.itemClass = itemClass;
        this.viewHolderClass = viewHolderClass;
        this.layoutId = layoutId;
    }

    /**
     * @param itemClass       class of the items this binder shows
     * @param viewHolderClass class of the holders it creates
     * @param layoutId        layout inflated for each holder
     */
    public Binder(Class<Item> itemClass, Class<VH> viewHolderClass, int layoutId) {
        this(null, itemClass, viewHolderClass, layoutId);
    }

    /**
     * The view type this binder shows when several binders share an item class.
     *
     * @return 0 unless overridden
     */
    public int getViewType() {
        return 0;
    }

    /**
     * Sets the listener told when a bound row is tapped.
     *
     * @param listItemListener the listener, or null for none
     */
    public void setListItemClickListener(ListItemListener<VH, Item> listItemListener) {
        this.listItemListener = listItemListener;
    }

    /**
     * Called by the adapter for each bind: hooks the row's click to the listener, then calls
     * {@link #onBindViewHolder}. Subclasses that override it call super.
     *
     * @param holder   the holder to bind
     * @param item     the item at position
     * @param position the adapter position
     */
    public void onBindCallback(final VH holder, final Item item, final int position) {
        if (listItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listItemListener.onListItemClick(holder, item, position);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
        onBindViewHolder(holder, item, position);
    }

    /**
     * Shows item in holder.
     *
     * @param holder   the holder to fill
     * @param item     the item at position
     * @param position the adapter position
     */
    public abstract void onBindViewHolder(VH holder, Item item, int position);

    /** @return the class of the items this binder shows */
    Class<Item> getListItemClass() {
        return itemClass;
    }

    /**
     * Inflates the layout into parent's context and wraps it in a new holder.
     *
     * @param parent the RecyclerView
     * @return the new holder
     */
    VH getViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            Constructor<VH> constructor = viewHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewHolderClass.getName(), e);
        }
    }
}
