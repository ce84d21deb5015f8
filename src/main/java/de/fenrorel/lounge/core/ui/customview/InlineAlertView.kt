/*
 * Shows an alert from an inflated layout with a background, icon, message and close button, set up
 * from XML attributes in init. Setting alertType sends a background and icon through update, which
 * also rewrites the message. Bold and link spans mark the first match of a fragment, and
 * LinkMovementMethod passes taps to LinkClickSpan.
 */
package de.fenrorel.lounge.core.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.LuxInlineAlertViewBinding

class InlineAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_FLAGS, DEFAULT_FLAGS) {

    /**
     * Inflated before init runs, so the setters called there find their child views.
     */
    private val binding = LuxInlineAlertViewBinding.inflate(LayoutInflater.from(context), this, true)

    var alertType: InlineAlertType = InlineAlertType.INFO
        set(value) {
            field = value
            val (backgroundRes, iconRes) = when (value) {
                InlineAlertType.INFO -> R.drawable.rounded_corners_background_info_15 to R.drawable.ic_lux_information_filled_32_m
                InlineAlertType.SUCCESS -> R.drawable.rounded_corners_background_success_15 to R.drawable.ic_lux_success_filled_32_m
                InlineAlertType.ERROR -> R.drawable.rounded_corners_background_alert_15 to R.drawable.ic_lux_error_filled_32_m
            }
            // Passes the close button's current visibility, because update otherwise shows it by
            // default; update also rewrites the text from its string form, which drops earlier
            // spans.
            update(backgroundRes = backgroundRes, iconRes = iconRes, closable = binding.luxInlineAlertCloseButton.isVisible)
        }

    var onCloseListener: (() -> Unit)? = null
        set(closeListener) {
            field = closeListener
            binding.luxInlineAlertCloseButton.setOnClickListener(
                closeListener?.let { listener -> View.OnClickListener { listener.invoke() } }
            )
        }

    /**
     * Null drawables leave the current ones in place; closable defaults to true, so leaving it out
     * shows the close button.
     */
    fun update(
        message: String = text,
        @DrawableRes backgroundRes: Int? = null,
        @DrawableRes iconRes: Int? = null,
        closable: Boolean = true
    ) {
        text = message
        backgroundRes?.let { binding.root.setBackgroundResource(it) }
        binding.luxInlineAlertCloseButton.isVisible = closable
        iconRes?.let { binding.luxInlineAlertImageview.setImageResource(it) }
    }

    enum class InlineAlertType {
        INFO, SUCCESS, ERROR
    }

    init {
        // Style
        context.obtainStyledAttributes(attrs, R.styleable.InlineAlertView).apply {
            val index = getInt(R.styleable.InlineAlertView_alertType, DEFAULT_FLAGS)
            // The attribute is read as an ordinal: 0 INFO, 1 SUCCESS, 2 ERROR, with 0 when absent;
            // any other number throws.
            alertType = InlineAlertType.values()[index]
            getString(R.styleable.InlineAlertView_powText)?.let { powText ->
                binding.luxInlineAlertTextview.text = powText
            }
            // Runs after alertType, so this attribute, false when absent, sets the final close
            // button visibility over the one the alertType setter kept.
            setCloseable(getBoolean(R.styleable.InlineAlertView_alertCloseable, false))
            // Links use the same color as the text
            binding.luxInlineAlertTextview.setLinkTextColor(binding.luxInlineAlertTextview.currentTextColor)
            // Enables click events for ClickableSpans
            binding.luxInlineAlertTextview.movementMethod = LinkMovementMethod.getInstance()
            recycle()
        }
    }

    fun applySpan(view: TextView, span: Any, message: String, fragment: String): Boolean {
        // Only the first case-sensitive match counts: message "Pay now, pay later" with fragment
        // "pay" gives 9, so the span covers 9 to 12. The index comes from message, so message must
        // match the view's current text.
        val startIndex = message.indexOf(fragment)
        if (startIndex >= 0) {
            (view.text as Spannable).setSpan(
                span,
                startIndex,
                startIndex + fragment.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return startIndex >= 0
    }

    fun applyBoldSpan(message: String, boldMessageFragment: String): Boolean {
        return applySpan(binding.luxInlineAlertTextview, StyleSpan(Typeface.BOLD), message, boldMessageFragment)
    }

    fun applyLinkSpan(message: String, linkFragment: String, onLinkClickAction: () -> Unit): Boolean {
        return applySpan(binding.luxInlineAlertTextview, LinkClickSpan(onLinkClickAction), message, linkFragment)
    }

    /**
     * The setter keeps a Spannable buffer, which the cast in applySpan relies on; the getter
     * returns plain characters.
     */
    var text: String
        get() = binding.luxInlineAlertTextview.text.toString()
        set(value) = binding.luxInlineAlertTextview.setText(value, TextView.BufferType.SPANNABLE)

    fun setCloseable(closeable: Boolean) {
        binding.luxInlineAlertCloseButton.isVisible = closeable
    }

    class LinkClickSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action()
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

}
