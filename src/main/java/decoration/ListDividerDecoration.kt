package decoration

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import impression.tracking.SeparatorItemDecoration

class ListDividerDecoration(
    context: Context,
    val skipItems: Int
): y_2(context) {
    val separatorDecoration = SeparatorItemDecoration(context, 2131230949, 1)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // There is one separator pass per child beyond the first skipItems. With 10 children and
        // skipItems 2 that is 8 passes. If skipItems is at least childCount, nothing is drawn.
        val dividersCount = parent.childCount - skipItems
        for (i in 0 until dividersCount) {
            separatorDecoration.onDraw(canvas, parent, state)
        }
    }
}
