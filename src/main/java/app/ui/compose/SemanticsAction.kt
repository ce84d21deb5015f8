/*
 * Dispatches on type to one of many small actions over the received value, returning Unit in all
 * but one case. Most branches cast the value to SemanticsPropertyReceiver and pass it to Y0.v_2
 * calls, one marks an AccessibilityNodeInfo clickable, and type 25 returns a Boolean test. Empty
 * branches, and unlisted types such as 23, do nothing.
 */
package app.ui.compose

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import de.fenrorel.lounge.network.exception.UnauthorizedError

internal class SemanticsAction(private val type: Int) : (Any?) -> Any? {
    /**
     * The label is not stored, so every instance made this way acts as type 20.
     */
    constructor(label: String) : this(20)

    override fun invoke(value: Any?): Any? {
        when (this.type) {
            0 -> {
                // Each cast assumes the caller passes the matching type; a value of another type,
                // or null, makes the cast throw before any call runs.
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.f(receiver, 0)
            }
            1 -> {}
            2 -> {}
            // Types 3 and 12 both pass 1.0F, but only type 3 makes the extra b call first; types 4
            // and 13, and 5 and 14, pass equal values.
            3 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.b(receiver)
                Y0.v_2.i(receiver, 1.0F)
            }
            4 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.i(receiver, 2.0F)
            }
            5 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.i(receiver, 3.0F)
            }
            6 -> {
                val receiver = value as SemanticsPropertyReceiver
                // Types 6, 7, 8, 9, 11 and 16 make this same call with true.
                Y0.v_2.h(receiver, true)
            }
            7 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.h(receiver, true)
            }
            8 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.h(receiver, true)
            }
            9 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.h(receiver, true)
            }
            10 -> {}
            11 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.h(receiver, true)
            }
            12 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.i(receiver, 1.0F)
            }
            13 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.i(receiver, 2.0F)
            }
            14 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.i(receiver, 3.0F)
            }
            15 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.i(receiver, 4.0F)
            }
            16 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.h(receiver, true)
            }
            17 -> {}
            18 -> {}
            19 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.c(receiver)
            }
            20 -> {
                val receiver = value as SemanticsPropertyReceiver
                Y0.v_2.c(receiver)
            }
            21 -> {}
            22 -> {
                // This is the only branch that works on a platform node instead of a semantics
                // receiver, changing the passed node in place.
                val info = value as AccessibilityNodeInfo
                info.isClickable = true
            }
            24 -> {}
            25 -> {
                // Any value that is not an UnauthorizedError yields true, null included; an
                // UnauthorizedError instance yields false.
                return value !is UnauthorizedError
            }
            26 -> {}
            27 -> {}
            28 -> {}
            else -> {}
        }
        return Unit
    }
}
