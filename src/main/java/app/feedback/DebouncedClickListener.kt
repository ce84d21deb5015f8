/*
 * Wraps a click action so clicks within one second of the last accepted click are ignored.
 */
package app.feedback

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()

        action(view)
    }
}
