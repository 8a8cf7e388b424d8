// Stand-in for io.c0nnector.github.least.LeastAdapter (Least RecyclerView adapter library, 1.0.9.x):
// a RecyclerView adapter over a list of items that hands each item to the binder for its class.
package io.c0nnector.github.least;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items of any classes. Each item is shown by the first binder
 * whose item class it is an instance of; with single-multi enabled, an {@link ItemViewType} item is
 * shown by the binder of its class whose view type matches. The adapter's view type of a row is the
 * index of its binder. Every change notifies the RecyclerView.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LeastAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<Binder> binders;

    private final List<Object> items;

    private final boolean singleMulti;

    private LeastAdapter(List<Binder> binders, List<Object> items, boolean singleMulti) {
        this.binders = binders;
        this.items = items;
        this.singleMulti = singleMulti;
    }

    /**
     * Appends one item.
     *
     * @param item the item
     */
    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Appends items in order.
     *
     * @param list the items
     */
    public void add(List list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts one item.
     *
     * @param item     the item
     * @param position where it goes, 0 to {@link #getItemCount()}
     */
    public void add(Object item, int position) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Removes the item at position.
     *
     * @param position the item's position
     */
    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /** Removes every item. */
    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * @param position a position
     * @return whether an item sits at position
     */
    public boolean positionExists(int position) {
        return position >= 0 && position < items.size();
    }

    /**
     * @param position the item's position
     * @return the item at position
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int found = -1;
        for (int i = 0; i < binders.size(); i++) {
            Binder binder = binders.get(i);
            if (!binder.getListItemClass().isInstance(item)) {
                continue;
            }
            if (!singleMulti || !(item instanceof ItemViewType)
                    || binder.getViewType() == ((ItemViewType) item).getViewType()) {
                return i;
            }
            if (found < 0) {
                found = i;
            }
        }
        if (found < 0) {
            throw new IllegalStateException("No binder for " + item.getClass().getName());
        }
        return found;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindCallback(holder, items.get(position), position);
    }

    /** Collects the binders and options of a {@link LeastAdapter}. */
    public static class Builder {

        private final List<Binder> binders = new ArrayList<>();

        private final List<Object> items = new ArrayList<>();

        private boolean singleMulti;

        /**
         * Adds a binder; earlier binders win when several fit an item.
         *
         * @param binder the binder
         * @return this builder
         */
        public Builder binder(Binder binder) {
            binders.add(binder);
            return this;
        }

        /**
         * Sets the items the adapter starts with.
         *
         * @param list the items
         * @return this builder
         */
        public Builder items(List list) {
            items.addAll(list);
            return this;
        }

        /**
         * With true, {@link ItemViewType} items go to the binder of their class with the same view
         * type, so one item class can have several binders.
         *
         * @param enabled whether to match view types
         * @return this builder
         */
        public Builder enableSingleMulti(boolean enabled) {
            singleMulti = enabled;
            return this;
        }

        /**
         * @param context the context the adapter is used in
         * @return a new adapter with the binders, items and options given so far
         */
        public LeastAdapter build(Context context) {
            return new LeastAdapter(new ArrayList<>(binders), new ArrayList<>(items), singleMulti);
        }
    }
}
