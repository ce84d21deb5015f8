package articlecard.ui

import app.catalog.binding.RecyclerBinding
import app.catalog.uimodel.SortUiModel
import app.ui.recycler.BaseViewHolder
import brisavel.PhoneCodeUiModel
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem
import ui.selection.SelectionItem

/**
 * One row of a selection list: the phone code as title, the country name below it, the flag as
 * icon. A click hands the row's PhoneCode to the callback.
 */
class SelectionItemViewHolder(
    val binding: RecyclerBinding,
    val onItemClicked: (SelectionItem) -> Any?,
) : BaseViewHolder(binding.root) {

    override fun bind(item: Any) {
        val row = binding.root as LuxSelectionListItem
        // A sort dialog's row: the sort's title, selected when it is the current sort; a click hands the sort on.
        if (item is SortUiModel) {
            row.text = item.title
            row.isSelected = item.isSelected
            row.setOnClickListener { onItemClicked(item) }
            return
        }
        item as PhoneCodeUiModel
        row.text = item.phoneCode.phoneCode
        row.description = item.countryName
        row.iconId = item.phoneCode.iconS
        row.setOnClickListener { onItemClicked(item.phoneCode) }
    }
}
