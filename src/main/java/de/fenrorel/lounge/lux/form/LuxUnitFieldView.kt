/*
 * A text field that shows a unit or currency symbol in the embedded slot at its end and includes
 * that symbol when accessibility reads the value.
 */
package de.fenrorel.lounge.lux.form

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.TextView
import de.fenrorel.lounge.lux.R
import factories.GroupFactory

class LuxUnitFieldView(context: Context, attributeSet: AttributeSet?) :
    LuxTextFieldView(context, attributeSet) {

    private var currencyView: TextView? = null

    /**
     * The setter updates the symbol view only when currencyView is non-null at that moment.
     */
    var currencySymbol: String = ""
        set(value) {
            currencyView?.text = value
            field = value
        }

    override fun populateAccessibilityInfo(accessibilityNodeInfo: AccessibilityNodeInfo) {
        // For text 12.50 and symbol EUR, this sets the node text to "12.50 EUR".
        accessibilityNodeInfo.text = "${getText()} $currencySymbol"
    }

    override fun getEmbeddedView(): View? {
        // Returns the stored view when one exists; otherwise it builds a TextView and stores it in
        // currencyView.
        if (currencyView != null) {
            return currencyView
        }

        return TextView(context).apply {
            text = currencySymbol
            gravity = Gravity.RIGHT
            GroupFactory.updateMarginsRelative(
                this,
                0,
                resources.getDimensionPixelSize(R.dimen.space_12),
                11
            )
            setTextColor(this.context.getColor(R.color.content_onLight))

            currencyView = this
        }
    }

    /**
     * The cast below requires the container's layout params to be FrameLayout.LayoutParams.
     * Reassigning them makes the new gravity take effect.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Align the embedded view to the right, centred vertically
        inputViewContainer.findViewById<FrameLayout>(R.id.embeddedViewContainer)
            .layoutParams =
            (inputViewContainer.findViewById<FrameLayout>(R.id.embeddedViewContainer).layoutParams as FrameLayout.LayoutParams).also {
                it.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }
    }
}
