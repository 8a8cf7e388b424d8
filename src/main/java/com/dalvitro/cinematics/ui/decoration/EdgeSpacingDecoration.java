/*
 * Adds horizontal gaps to RecyclerView items: every item gets the right gap, and only the view at
 * adapter position 0 also gets the left gap, so the list begins with extra space.
 */
package com.dalvitro.cinematics.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//Creates spacing at the edges of the recycler view
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int rightSpacing;
    private final int leftSpacing;

    /**
     * Arguments come right first, then left, so swapping them at a call site swaps the two gaps.
     */
    public EdgeSpacingDecoration(int rightSpacing, int leftSpacing) {
        super();
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftSpacing;
        }

        outRect.right = rightSpacing;
    }
}
