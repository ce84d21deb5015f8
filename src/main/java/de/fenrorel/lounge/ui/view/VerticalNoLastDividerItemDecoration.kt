package de.fenrorel.lounge.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View

class VerticalNoLastDividerItemDecoration(context: Context, dividerResId: Int) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, dividerResId)!!
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        var left: Int
        var right: Int

        // Clipping keeps dividers out of the padding area.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // Stops at childCount - 2, so the last attached child gets no divider. With fewer than two
        // children nothing is drawn.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)

            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY keeps dividers with items that are being animated.
            val bottom = bounds.bottom + Math.round(child.translationY)
            // The divider fills the bottom offset reserved in getItemOffsets.
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item, including the last, reserves the divider height below it.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }
}
