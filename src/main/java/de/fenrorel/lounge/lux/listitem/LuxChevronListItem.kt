/*
 * A list item that supplies a chevron ImageView as its trailing action view, through the
 * createActionView override of BaseListItemView.
 */
package de.fenrorel.lounge.lux.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import ui.listitem.BaseListItemView

class LuxChevronListItem
constructor(context: Context, attrs: AttributeSet) : BaseListItemView(context, attrs) {

    override fun createActionView(): View {
        val chevron = ImageView(context)
        chevron.setImageDrawable(chevron.context.getDrawable(R.drawable.lux_list_item_indicator_chevron))
        return chevron
    }
}
