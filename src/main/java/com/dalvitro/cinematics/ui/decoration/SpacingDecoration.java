/*
 * Spaces RecyclerView items by one fixed gap. In horizontal mode each item gets it on its right;
 * in vertical mode each item gets it below, and the view at adapter position 0 also gets it above,
 * so the gap sits between rows and at both ends.
 */
package com.dalvitro.cinematics.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//Creates spacing in a recycler view
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean horizontal;

    public SpacingDecoration(int spacing, boolean horizontal) {
        super();
        this.spacing = spacing;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes all four sides, so only the sides set below end up nonzero.
        super.getItemOffsets(outRect, view, parent, state);
        if(horizontal) {
            outRect.right = spacing;
        }
        else {
            outRect.bottom = spacing;

            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
            else {
                outRect.top = 0;
            }
        }
    }
}
