/*
 * LinearLayout that inflates the toggle drop-down button layout into itself and exposes its title,
 * icon and selected state.
 */
package de.fenrorel.lounge.catalog.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.ViewToggleDropDownButtonBinding
import fonts.primaryFont

class ToggleDropDownView(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet, 0, 0) {

    /**
     * The layout is inflated on the first access to binding, which is the first setter or
     * setSelected call that touches it.
     */
    private val binding by lazy {
        ViewToggleDropDownButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    private val primaryFont by lazy {
        context.resources.primaryFont
    }

    fun setTitle(text: String) {
        binding.categoryToggleButton.text = text
    }

    fun setIcon(icon: Drawable) {
        binding.categoryToggleIcon.setImageDrawable(icon)
    }

    /**
     * The selected state also drives the indicator's visibility and the title's weight in the
     * primary font: bold when selected, normal otherwise.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.selectedIndicator.isVisible = selected
        binding.categoryToggleButton.setTypeface(
            primaryFont,
            if (selected) Typeface.BOLD else Typeface.NORMAL,
        )
    }
}
