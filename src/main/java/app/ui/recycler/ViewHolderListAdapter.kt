/*
 * Binds rows by casting each holder to BaseViewHolder and passing it the item at that position,
 * and calls recycle when a holder is recycled. Any other holder type throws ClassCastException.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderListAdapter : BaseListAdapter {
    constructor()
    constructor(items: List<Any>) : super(items)

    /**
     * Override this to change binding; by default it hands items[position] to holder.bind.
     */
    open fun bindItem(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    override final fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override final fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    override final fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).recycle()
        super.onViewRecycled(holder)
    }
}
