package app.ui.list

import android.view.View
import app.multiadapter.BaseViewHolder
import app.multiadapter.LayoutViewHolderCreator

/**
 * A row delegate of one layout (the cart's section rows, CartViewTypeItem): [LayoutViewHolderCreator]
 * inflates [layoutId], and the item names its view type and builds the holder for the inflated view.
 */
abstract class LayoutItem(layoutId: Int) : LayoutViewHolderCreator(layoutId) {

    abstract fun getViewType(): Int

    abstract fun createViewHolder(view: View): BaseViewHolder

    final override fun viewType(): Int = getViewType()

    final override fun newViewHolder(view: View): BaseViewHolder = createViewHolder(view)
}
