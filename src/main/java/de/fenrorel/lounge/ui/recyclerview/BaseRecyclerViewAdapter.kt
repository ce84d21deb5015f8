/*
 * Supplies a generic RecyclerView adapter that keeps its own copy of the items in a linked list
 * and forwards each holder lifecycle callback to the matching BaseViewHolder hook. Binding reads
 * the item at the bound position, recycling calls unbind before the framework's own handling, and
 * replacing the items property clears the copy, refills it and redraws every row.
 */
package de.fenrorel.lounge.ui.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.LinkedList

abstract class BaseRecyclerViewAdapter<ItemType, ViewHolderType : BaseViewHolder<in ItemType>> : RecyclerView.Adapter<ViewHolderType> {

    private val itemList: MutableList<ItemType>

    constructor() {
        itemList = LinkedList()
    }

    constructor(list: List<ItemType>) {
        itemList = LinkedList()
        // The elements are copied, so later changes to the caller's list do not reach the adapter
        // until items is set again.
        itemList.addAll(list)
    }

    override fun onBindViewHolder(holder: ViewHolderType, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ViewHolderType) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: ViewHolderType) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolderType) {
        holder.onDetached()
    }

    protected fun inflate(layoutId: Int, parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    /**
     * The getter hands out the internal list itself, so a reference kept by a caller reflects
     * later replacements.
     */
    var items: List<ItemType>
        get() = itemList
        set(items) {
            itemList.clear()
            itemList.addAll(items)
            // Each replacement redraws all rows; no per-item change events are sent.
            notifyDataSetChanged()
        }

    open fun getItem(position: Int): ItemType = itemList[position]

    /**
     * Returns null instead of throwing when position is outside 0 until getItemCount(), e.g. -1.
     */
    fun getItemOrNull(position: Int): ItemType? = itemList.getOrNull(position)

    override fun getItemCount(): Int = itemList.size

}
