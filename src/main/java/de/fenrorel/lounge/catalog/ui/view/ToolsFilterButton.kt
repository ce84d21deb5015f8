/*
 * Inflates a layout into this FrameLayout, wraps its three child views in a ScreenBinding, and
 * exposes setters for the indicator image, the arrow image and the text's caps. The constructor
 * throws if any child is missing, so every later member can rely on the binding.
 * onAttachedToWindow resizes the arrow to the current font scale on each attach, and click
 * listeners are routed to the inflated root rather than this container.
 */
package de.fenrorel.lounge.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import app.webview.binding.ScreenBinding
import kotlin.math.roundToInt

class ToolsFilterButton : FrameLayout {
    private val binding: ScreenBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view, which the binding casts to LinearLayout.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.tools_screen_filter_button, this, false)
        addView(root)

        val container = ViewBindings.findChildViewById<ImageView>(root, R.id.toolsFilterButtonContainer)
        val errorView = ViewBindings.findChildViewById<ImageView>(root, R.id.toolsFilterButtonError)
        val contentView = ViewBindings.findChildViewById<TextView>(root, R.id.toolsFilterButtonText)

        // A missing child fails at construction rather than at first use; the message names the
        // first missing ID, checked in container, error, text order.
        binding = if (container != null && errorView != null && contentView != null) {
            ScreenBinding(root as LinearLayout, container, errorView, contentView, 4)
        } else {
            val id = when {
                container == null -> R.id.toolsFilterButtonContainer
                errorView == null -> R.id.toolsFilterButtonError
                else -> R.id.toolsFilterButtonText
            }
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The arrow scales with the user's font size.
        val resources = context.resources
        // getDimension returns pixels, so a 24-pixel dimension at font scale 1.3 gives 31.2,
        // rounded to 31 for both width and height.
        val sizePixels = (resources.getDimension(R.dimen.ui_size_large) * resources.configuration.fontScale).roundToInt()
        binding.catalogFilterArrow.updateLayoutParams {
            width = sizePixels
            height = sizePixels
        }
    }

    fun setIndicatorVisible(visible: Boolean) {
        // isVisible false sets GONE, so a hidden indicator takes no space.
        binding.catalogFilterIndicator.isVisible = visible
    }

    fun setLuxificationEnabled(enabled: Boolean) {
        binding.run {
            // Enabled sets the lux drawable and turns all caps off; disabled sets the zee drawable
            // and turns all caps on.
            catalogFilterArrow.setImageResource(if (enabled) R.drawable.ic_transparent_circle_lux_stroke2x else R.drawable.ic_transparent_circle_zee_stroke2x)
            (contentView as TextView).isAllCaps = !enabled
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The FrameLayout itself keeps no listener; a listener set on this button is attached to
        // the inflated root.
        binding.root.setOnClickListener(listener)
    }
}

/** The button's views as the constructor binds them: the arrow in the container slot, the indicator in the error slot. */
private val ScreenBinding.catalogFilterArrow: ImageView get() = container as ImageView
private val ScreenBinding.catalogFilterIndicator: ImageView get() = errorView as ImageView
