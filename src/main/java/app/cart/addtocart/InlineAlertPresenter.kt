/*
 * Shows an inline alert about unavailable cart items inside a bottom bar: invoking it builds a
 * pluralised message for count, inflates an InlineAlertView wired to the action and close
 * callbacks, fits it into the bar's container and shows the bar.
 */
package app.cart.addtocart

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.animation.DeferredAction
import app.callbacks.AlertAction
import app.account.ClickRouter
import app.resources2.ResourceText
import app.snackbar.BottomBarFactory
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.alert.InlineAlertView

class InlineAlertPresenter(
    @JvmField val host: InlineAlertHost,
    @JvmField val count: Int,
    @JvmField val anchor: View,
    @JvmField val onActionClick: AlertAction,
    @JvmField val onCloseClick: AlertAction,
) : () -> Unit {

    override fun invoke() {
        val resourceText = host.resources as ResourceText
        val template = resourceText.getQuantityString(R.plurals.cart_toast_unavailable_items, count)
        // count both selects the plural form and fills its placeholder.
        val message = String.format(template, count)
        val snackbar = BottomBarFactory.make(anchor, 5000)
        val anchorContext = anchor.context
        val view = LayoutInflater.from(anchorContext).inflate(2131558563, null, false)
            ?: throw NullPointerException("rootView")
        val alertView = (view as InlineAlertView).apply {
            this.message = message
            onCloseClickListener = DeferredAction(onCloseClick, 22, snackbar)
            setOnClickListener(ClickRouter(onActionClick, 10, snackbar))
        }

        snackbar.container.run {
            setBackgroundColor(Color.TRANSPARENT)
            // Index 0 puts the alert before any children the container already has.
            addView(alertView, 0)
            val params = layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (params is FrameLayout.LayoutParams) {
                // The first call computes defaultMargin and stores it on the host; later calls
                // reuse the stored value, while the top margin is zeroed and the side margins
                // kept.
                val margin = host.bottomMargin as Int?
                    ?: context.defaultMargin.also { host.bottomMargin = it }
                params.setMargins(
                    params.leftMargin,
                    0,
                    params.rightMargin,
                    margin,
                )
            }
            // Assigning the params back applies the width, height and margin changes.
            layoutParams = params
        }

        snackbar.show()
    }
}

/**
 * 64 dp in pixels: densityDpi 480 gives 480 / 160 * 64 = 192, truncated by toInt.
 */
private val Context.defaultMargin: Int
    get() = (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_MEDIUM * 64F).toInt()
