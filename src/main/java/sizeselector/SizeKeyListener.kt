/*
 * Adapts a View.OnKeyListener to a KeyListener lambda by passing the holder's current absolute
 * adapter position with each key event. It always returns false, so the event is never marked as
 * consumed here.
 */
package sizeselector

import android.view.KeyEvent
import android.view.View

/**
 * The arguments are the adapter position, the key code and the event, and the Boolean result tells
 * whether the event was handled.
 */
typealias KeyListener = (Int, Int, KeyEvent) -> Boolean

class SizeKeyListener(
    private val listener: KeyListener,
    private val holder: SizeItemViewHolder,
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val adapterPosition = holder.absoluteAdapterPosition
        // The event is assumed non-null and throws if it is null. The lambda's result is ignored.
        listener(adapterPosition, keyCode, event!!)
        return false
    }
}
