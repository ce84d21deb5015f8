/*
 * Shows one size value as selectable text. bind copies the name and selected state from the view
 * model. A click reports the value's group id and name to the selection handler and flips the text
 * view's selected state straight away. The view model's isSelected is not written here, so the
 * next bind restores whatever it holds.
 */
package de.fenrorel.lounge.filters.adapter.viewholder

import android.view.View
import android.widget.TextView

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.adapter.SizeFilterSelectionHandler
import de.fenrorel.lounge.filters.ui.model.SizeFilterValueViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class SizeFilterValueViewHolder(view: View,
                                private val   sizeFilterSelectionHandler: SizeFilterSelectionHandler) :
    BaseViewHolder<SizeFilterValueViewModel>(view), View.OnClickListener {

    private val sizeGroupValueTextView: TextView = view.findViewById(R.id.size_group_name_text) as TextView
    /**
     * onClick assumes bind has already run, since this lateinit property is unset until then.
     */
    private lateinit var item: SizeFilterValueViewModel


    init {
        itemView.setOnClickListener(this)
    }

    override fun bind(item: SizeFilterValueViewModel) {
        this.item = item
        sizeGroupValueTextView.text = item.name
        sizeGroupValueTextView.isSelected = item.isSelected
    }

    override fun onClick(v: View?) {
        sizeFilterSelectionHandler.toggleSizeSelection(item.groupId, item.name)
        // Flips only the visible state, without waiting for a rebind.
        sizeGroupValueTextView.isSelected = !sizeGroupValueTextView.isSelected
    }


}
