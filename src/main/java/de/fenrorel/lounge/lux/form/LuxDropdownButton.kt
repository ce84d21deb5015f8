/*
 * A form-field layout whose input area is a tappable container with an optional icon, optional
 * text and an arrow, presented to accessibility as a Spinner. The icon, the text and a
 * no-truncation flag come from styled attributes. Clicks, enabling and content all act on the
 * inner container and its children rather than on the layout itself.
 */
package de.fenrorel.lounge.lux.form

import accessibility.CheckedStateAccessibilityDelegate
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.lux.R
import lux.label.LuxListItemAttributes
import app.lux.textfield.TextFieldLayout
import textutil.TextViewUtils

class LuxDropdownButton(context: Context, attributeSet: AttributeSet?) :
    TextFieldLayout(context, attributeSet) {

    private val containerView: View by lazy { inputViewContainer.findViewById<View>(R.id.containerView) }
    private val arrowView: ImageView by lazy { inputViewContainer.findViewById<ImageView>(R.id.buttonArrow) }
    /**
     * Looked up eagerly, unlike the lazy views above, so the inflated input view must already be
     * inside inputViewContainer when these initializers run.
     */
    private val iconView: ImageView = inputViewContainer.findViewById(R.id.iconView)
    private val textView: TextView = inputViewContainer.findViewById(R.id.buttonText)

    var iconId: Int? = null
        set(value) {
            value?.let { iconView.setImageResource(it) }
            // A null id hides the icon; a non-null id loads that resource and shows it.
            iconView.isVisible = value != null
            field = value
        }

    var text: String? = null
        set(value) {
            textView.text = value
            // Null or empty text hides the text view, so no blank row takes up space.
            textView.isVisible = !value.isNullOrEmpty()
            field = value
        }

    init {
        context.obtainStyledAttributes(
            attributeSet,
            LuxListItemAttributes.luxDropdownButton
        ).apply {
            setIconDrawable(getDrawable(0))
            text = getString(1)
            // Attribute 2 lets the text wrap over any number of lines instead of being cut short
            // with an ellipsis.
            if (getBoolean(2, false)) {
                textView.maxLines = Int.MAX_VALUE
                textView.ellipsize = null
            }
            recycle()
        }

        containerView.background = normalBackgroundDrawable
        titleView.labelFor = containerView.id

        containerView.accessibilityDelegate = CheckedStateAccessibilityDelegate(Spinner::class) {}
    }

    private fun setIconDrawable(icon: Drawable?) {
        icon?.let { iconView.setImageDrawable(icon) }
        iconView.isVisible = icon != null
    }

    override fun getInputView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_dropdown_button, this, false)
    }

    /**
     * Does not call super, so only the container's enabled state and the colours change.
     */
    override fun setEnabled(enabled: Boolean) {
        containerView.isEnabled = enabled
        a2.O(
            arrowView,
            if (enabled) R.color.content_onLight else R.color.content_disabled
        )
        TextViewUtils.setTextColorRes(
            textView,
            if (enabled) R.color.content_onLight else R.color.content_subtle
        )
    }

    /**
     * Takes a plain lambda and attaches it to the inner container, which is the view that receives
     * taps.
     */
    fun setOnClickListener(listener: () -> Unit) {
        containerView.setOnClickListener {
            listener.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
