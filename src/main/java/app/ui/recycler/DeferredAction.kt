package app.ui.recycler

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import touch.TouchDelegateComposite

/**
 * kind picks the action; kind 1, which widens a touch target, is the only one built (kind 0, which
 * scrolls and focuses, and the feedback event are parked in DeferredActionPending).
 */
class DeferredAction : Runnable {

    val kind: Int
    val first: Any?
    val amount: Int
    val second: Any?

    constructor(second: Any?, amount: Int, first: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.amount = amount
        this.second = second
    }

    /**
     * Kind 1: first is the view whose touch area grows, second is the parent that holds the
     * delegate, and amount is the minimum size in dp.
     */
    constructor(first: View, second: View, amount: Int) : this(second, amount, first, 1)

    override fun run() {
        when (kind) {
            else -> {
                val rect = Rect()
                val delegate = first as View
                delegate.getHitRect(rect)
                val density = delegate.context.resources.displayMetrics.densityDpi.toFloat() / 160
                // Half the shortfall per side, never negative. For example, amount 48 and a height
                // of 120 px at density 3 (40 dp) give (48 - 40) / 2 = 4 dp, which is 12 px.
                val deltaV = (Math.max((amount.toFloat() - Math.max(rect.height().toFloat() / density, 0f)) / 2, 0f) * density).toInt()
                val deltaH = (Math.max((amount.toFloat() - Math.max(rect.width().toFloat() / density, 0f)) / 2, 0f) * density).toInt()
                rect.top -= deltaV
                rect.bottom += deltaV
                rect.left -= deltaH
                rect.right += deltaH
                val parent = second as View
                // One composite per parent, so several children can each add their own delegate.
                if (parent.getTouchDelegate() == null) {
                    parent.setTouchDelegate(TouchDelegateComposite(parent))
                }
                (parent.getTouchDelegate() as TouchDelegateComposite).delegates.add(TouchDelegate(rect, delegate))
            }
        }
    }
}
