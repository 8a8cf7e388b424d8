// Stand-in for io.c0nnector.github.least.BaseViewHolder (Least RecyclerView adapter library, 1.0.9.x):
// the base class of every view holder that a Binder creates.
package io.c0nnector.github.least;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder of the Least adapter. Binders create their holders through the {@code (View)}
 * constructor, which every subclass must have.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param itemView the inflated item layout
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
