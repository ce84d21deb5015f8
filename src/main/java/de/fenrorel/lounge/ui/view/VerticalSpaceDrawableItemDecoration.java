package de.fenrorel.lounge.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item Decorator to add Divider between RecyclerView items
 */
public class VerticalSpaceDrawableItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawable to use as a vertical divider between list items.
     */
    private Drawable mDivider;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * The divider's height later comes from this drawable's intrinsic height.
     */
    public VerticalSpaceDrawableItemDecoration(Context context, int dividerResId) {
        mDivider =  ContextCompat.getDrawable(context, dividerResId);
    }

    // Reserve room below each item for the divider
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    // Draw the divider
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Dividers span the list width minus horizontal padding, e.g. width 1080 with 16 px
        // padding each side gives 16 to 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Go through all the elements in the RecyclerView
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // RecyclerView children carry RecyclerView.LayoutParams, so this cast holds.
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts below the child's bottom margin and is drawn under every child,
            // the last one included.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
