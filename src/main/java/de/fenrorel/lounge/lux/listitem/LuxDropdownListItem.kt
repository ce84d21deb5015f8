/*
 * A list item whose action view is an up or down arrow that follows an expanded flag. The
 * constructor reads the starting flag from the LuxListItemView styled attributes, defaulting to
 * false, and applies it through setExpanded. Callers toggle the item by calling setExpanded again.
 * Each call swaps the arrow drawable and the accessibility state description together, so the two
 * cannot drift apart.
 */
package de.fenrorel.lounge.lux.listitem

import accessibility.ExpandedAccessibilityDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import ui.listitem.BaseListItemView

class LuxDropdownListItem : BaseListItemView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LuxListItemView)
        setExpanded(ta.getBoolean(R.styleable.LuxListItemView_lux_list_item_dropdown_expanded, false))
        // The TypedArray is recycled right after the one read, and nothing else reads from it
        // later.
        ta.recycle()

        accessibilityDelegate = ExpandedAccessibilityDelegate()
    }

    override fun createActionView(): View {
        return ImageView(context)
    }

    /**
     * The flag is not stored anywhere: it lives only in the chosen drawable and state description.
     * The cast requires actionView to be the ImageView built by createActionView.
     */
    fun setExpanded(isExpanded: Boolean) {
        (actionView as ImageView).setImageDrawable(
            context.getDrawable(
                if (isExpanded) {
                    R.drawable.lux_list_item_indicator_arrow_up
                } else {
                    R.drawable.lux_list_item_indicator_arrow_down
                }
            )
        )
        ViewCompat.setStateDescription(
            this,
            context.getString(
                if (isExpanded) {
                    R.string.lux_list_item_content_description_collapse
                } else {
                    R.string.lux_list_item_content_description_expand
                }
            )
        )
    }
}
