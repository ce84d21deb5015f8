/*
 * Bundles three unrelated single-argument callbacks in one class and picks the behavior by the
 * integer kind given at construction. Kind 3 tests whether a FocusableFragment's fragment equals
 * the target. Kind 4 logs, then asks AppWidgetManager to refresh the data of every WidgetProvider
 * widget. Kind 28 marks a semantics node as a live region when the cart model asks for
 * announcements. Any other kind throws when invoked.
 */
package app.collections

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.F_2
import app.semantics.setLiveRegion
import app.ui.model.ExpiredEmptyCartUiModel as CartNotificationAnnouncement
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.widget.WidgetProvider
import app.fragment.lifecycle.FocusableFragment
import functions.UnaryFunction as SingleArgFunction
import logging.WidgetLogger

class ActionLambda(val kind: Int, val target: Any?) : SingleArgFunction<Any?, Any?> {
    // The third argument is not used.
    constructor(target: Any?, kind: Int, ignored: Any?) : this(kind, target)

    /**
     * The casts are unchecked, so an argument or target of the wrong type for the kind throws
     * ClassCastException; kinds 4 and 28 return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 ->
            (p1 as FocusableFragment).fragment == target as F_2?
        4 -> {
            // The argument is only cast here and its value is not otherwise used, so a non-String
            // argument fails before anything is logged.
            p1 as String
            target as s_2
            WidgetLogger.shared.debug("Widget: trigger update")
            val context = target.a_3 as Context
            val instance = AppWidgetManager.getInstance(context)
            instance.notifyAppWidgetViewDataChanged(
                instance.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java)),
                2131363339
            )
            Unit
        }
        28 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            if ((target as CartNotificationAnnouncement).shouldAnnounceChange) {
                receiver.setLiveRegion()
            }
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
