// Stand-in for io.c0nnector.github.least.LeastView (Least RecyclerView adapter library, 1.0.9.x):
// the RecyclerView that layouts declare for Least adapters.
package io.c0nnector.github.least;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that falls back to a vertical {@link LinearLayoutManager} when its XML names no
 * layout manager, so a layout can declare it and code only has to set the adapter.
 */
public class LeastView extends RecyclerView {

    /**
     * @param context the view's context
     */
    public LeastView(Context context) {
        this(context, null);
    }

    /**
     * Constructor used when inflating from XML.
     *
     * @param context the view's context
     * @param attrs   the XML attributes
     */
    public LeastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
