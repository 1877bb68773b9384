/*
 * Gives every RecyclerView item the same fixed pixel inset on all four sides. Between two
 * neighbours the insets add up, so a space of 3 leaves 6 pixels between items.
 */
package com.melbera.womentraditionaldressphotosuit.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.left = space;
        rect.right = space;
        rect.bottom = space;
        rect.top = space;
    }
}
