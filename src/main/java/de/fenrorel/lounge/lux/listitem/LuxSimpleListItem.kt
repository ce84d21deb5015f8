package de.fenrorel.lounge.lux.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ui.listitem.BaseListItemView

class LuxSimpleListItem
constructor(context: Context, attrs: AttributeSet) : BaseListItemView(context, attrs) {

    // No trailing action view. The row shows only the base content.
    override fun createActionView(): View? = null

}
