/*
 * Shows one size-filter value as a label, marking selection with a bold font and the view's
 * selected state, and presents the row to accessibility services as a checkable item. bind sets
 * the look, bindListener attaches the click handler, and recycle removes it.
 */
package app.viewholder

import accessibility.CheckedStateAccessibilityDelegate as ClassNameAccessibilityDelegate
import app.multiadapter.BaseViewHolderListener as AdapterLookup
import app.multiadapter.BaseViewHolder
import uimodel.IdentifiableUiModel
import android.graphics.Typeface
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import support.ResultMarkerD
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.R
import filter.ui.model.SizeFilterValueListItem
import pdp.listeners.ActionClickListener

class SelectableTextViewHolder(
    itemView: View,
    private val watchdog: Watchdog,
) : BaseViewHolder(itemView) {

    private val label = itemView.findViewById<TextView>(R.id.filter_item_name)
    /**
     * Captured from the layout before any bind so deselected rows can return to it.
     */
    private val normalTypeface: Typeface? = label.typeface
    /**
     * Loaded on first use; if the font lookup fails, bind catches and logs the error, and the text
     * and selection are still set.
     */
    private val boldTypeface by lazy { ResourcesCompat.getFont(itemView.context, R.font.scala_sans_bold) }

    init {
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        itemView.accessibilityDelegate = ClassNameAccessibilityDelegate(CheckedTextView::class) { info ->
            info.isCheckable = true
            // Read when accessibility info is requested, so it reflects the latest bind.
            info.isChecked = label.isSelected
        }
    }

    override fun bind(data: IdentifiableUiModel) {
        val item = data as SizeFilterValueListItem
        val isSelected = item.isSelected
        try {
            label.setTypeface(if (isSelected) boldTypeface else normalTypeface)
        } catch (e: Exception) {
            watchdog.error(e)
        }
        label.text = item.name
        label.isSelected = isSelected
    }

    override fun bindListener(data: IdentifiableUiModel, clickListener: AdapterLookup) {
        val item = data as SizeFilterValueListItem
        // Throws if a listener of another type is passed.
        clickListener as ResultMarkerD?
        itemView.setOnClickListener(ActionClickListener(clickListener, 9, item))
    }

    override fun recycle() {
        // Drops the listener so a recycled view keeps no reference to its old item.
        itemView.setOnClickListener(null)
    }
}
