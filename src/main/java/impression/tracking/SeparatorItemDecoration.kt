/*
 * Draws the divider drawable along the bottom edge of each child's decorated bounds, except for
 * the last skippedLastItems children. When skippedLastItems is 0 drawing goes to the superclass.
 * Otherwise onDraw lays the dividers out itself, clipping to the padding when clipToPadding is set
 * and spanning the available width.
 */
package impression.tracking

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import androidx.recyclerview.widget.z0_2

/**
 * [RecyclerView.ItemDecoration] implementation that can hide the separators of
 * the last [skippedLastItems] children of the RecyclerView.
 */
class SeparatorItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    val skippedLastItems: Int
) : y_2(context) {

    /**
     * Throws if the resource cannot be loaded, because getDrawable's null result is asserted
     * non-null.
     */
    private val divider: Drawable = context.getDrawable(drawableRes)!!
    private val dividerBounds: Rect = Rect()


    init {
        a = divider
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: z0_2) {
        if (skippedLastItems == 0) {
            super.onDraw(canvas, view, state)
            return
        }
        // The saved state is restored after the loop, so the clipRect below does not affect later
        // drawing on this canvas.
        canvas.save()
        val left: Int
        val right: Int
        if (view.clipToPadding) {
            left = view.paddingLeft
            right = view.width - view.paddingRight
            canvas.clipRect(
                left, view.paddingTop,
                right, view.height - view.paddingBottom
            )
        } else {
            left = 0
            right = view.width
        }
        // Example: 8 children with skippedLastItems 2 draw dividers for children 0 to 5, and more
        // skipped items than children gives a negative count and draws none.
        val childCount: Int = view.childCount - skippedLastItems
        for (i in 0 until childCount) {
            val child: View = view.getChildAt(i)
            view.getDecoratedBoundsWithMargins(child, dividerBounds)
            // Adding translationY makes the divider follow a child that is being translated.
            val bottomDecorated: Int =
                dividerBounds.bottom + Math.round(child.translationY)
            val topDecorated: Int = bottomDecorated - divider.getIntrinsicHeight()
            divider.setBounds(left, topDecorated, right, bottomDecorated)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
