/*
 * A list item that marks selection by showing or hiding an indicator image and restyling its title
 * and subtitle. All selection changes, including the framework's setSelected, pass through
 * updateSelectionState. That method picks text appearances, reapplies a typeface style, may hand
 * the icon a colour, and installs a fresh checked-state accessibility delegate before storing the
 * state in the base View.
 */
package de.fenrorel.lounge.lux.listitem

import accessibility.CheckedStateAccessibilityDelegate
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.google.android.gms.internal.measurement.a2
import ui.listitem.BaseListItemView
import ui.listitem.SelectableNodeInitializer

class LuxSelectionListItem : BaseListItemView {

    init {
        isFocusable = true
        isClickable = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createActionView(): View {
        val image = ImageView(context)
        // The indicator is hidden from accessibility because the checked state is reported through
        // the delegate instead.
        image.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        image.setImageDrawable(image.context.getDrawable(R.drawable.lux_selection_list_item_indicator))
        return image
    }

    /**
     * flags is a bit mask, and only the TINT_ICON bit (8) is read here. For example, DEFAULT_FLAGS
     * 12 and 8 gives 8, so the icon is tinted, while flags 4 gives 0, so it is not.
     */
    fun updateSelectionState(selected: Boolean, typefaceStyle: Int, flags: Int) {
        val shouldTintIcon = flags and TINT_ICON != 0
        actionView.visibility = if (selected) VISIBLE else GONE

        val titleSelectionStyle = if (selected)
            R.style.lux_base_list_item_title_selected
        else
            R.style.lux_base_list_item_title

        val subtitleSelectionStyle = if (selected)
            R.style.lux_base_list_item_subtitle_selected
        else
            R.style.lux_base_list_item_subtitle

        binding.title.setTextAppearance(titleSelectionStyle)
        // This must run after setTextAppearance, which replaces the typeface. Reapplying
        // typefaceStyle keeps the caller's bold or italic on top of the style.
        binding.title.setTypeface(binding.title.typeface, typefaceStyle)

        binding.subtitle.setTextAppearance(subtitleSelectionStyle)
        binding.subtitle.setTypeface(binding.subtitle.typeface, typefaceStyle)

        if (shouldTintIcon) {
            // Selected passes the resource id resolved from the theme's colorAccent, and
            // unselected passes lux_text_link_1.
            a2.O(
                binding.icon,
                if (selected) {
                    TypedValue().apply {
                        context.theme.resolveAttribute(android.R.attr.colorAccent, this, true)
                    }.resourceId
                } else {
                    R.color.lux_text_link_1
                }
            )
        }

        // The delegate is replaced on every call, so it always carries the current selected value.
        accessibilityDelegate = CheckedStateAccessibilityDelegate(
            className = CheckBox::class,
            SelectableNodeInitializer(selected)
        )
        // This calls the super implementation because the override below routes back here, and
        // calling it directly would recurse.
        super.setSelected(selected)
    }

    /**
     * Framework-driven selection always uses a normal typeface and the default flags.
     */
    override fun setSelected(isSelected: Boolean) = updateSelectionState(isSelected, Typeface.NORMAL, DEFAULT_FLAGS)

    companion object {
        private const val TINT_ICON = 1 shl 3 // 8
        // This equals 8 or 4. It includes TINT_ICON plus bit 4, which this class does not read.
        private const val DEFAULT_FLAGS = 12
    }
}
