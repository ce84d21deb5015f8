package app.collections

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.F_2
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.widget.WidgetProvider
import drawing.DrawingScope
import app.fragment.lifecycle.FocusableFragment
import functions.SingleArgFunction
import graphics.CanvasBridge
import logging.WidgetLogger

/**
 * kind selects which callback this is; target is cast to the type that branch expects, and a wrong
 * pairing fails with ClassCastException.
 */
class ActionLambda(val kind: Int, val target: Any?) : SingleArgFunction<Any?, Any?> {
    // The third argument is not used.
    constructor(target: Any?, kind: Int, ignored: Any?) : this(kind, target)

    override fun invoke(p1: Any?): Any? = when (kind) {
        3 ->
            (p1 as FocusableFragment).fragment == target as F_2?
        4 -> {
            p1 as String
            target as s_2
            WidgetLogger.shared.debug("Widget: trigger update")
            // The string argument is not used; every widget of this provider is told its data
            // changed.
            val context = target.a_3 as Context
            val instance = AppWidgetManager.getInstance(context)
            instance.notifyAppWidgetViewDataChanged(
                instance.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java)),
                2131363339
            )
            Unit
        }
        else -> {
            val scope = p1 as DrawingScope
            val canvas = scope.drawContext().canvas()
            // The size is packed as two float bit patterns: width in the upper, height in the lower 32 bits.
            val width = Float.fromBits((scope.size() shr 32).toInt()).toInt()
            val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
            val drawable = target as Drawable
            // Bounds are reset on every draw so the drawable fills the current size; fractions are
            // dropped, so a width of 100.7 draws at 100.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(CanvasBridge.toNativeCanvas(canvas))
            Unit
        }
    }
}
