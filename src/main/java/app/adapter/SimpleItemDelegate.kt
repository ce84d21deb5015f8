/*
 * Builds the two row views of the size filter list that carry no tap, in code, without inflating a
 * layout. viewType and createViewHolder both branch on the same kind. The header's holder fills
 * its text and icon on each bind. The separator's holder binds nothing.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import de.fenrorel.lounge.R
import filter.ui.model.SizeFilterHeaderListItem
import uimodel.IdentifiableUiModel

/**
 * The size filter list's rows that take no tap; kind picks the row: 8 is a size group's header
 * (view type 1, its name beside its icon), 7 the separator after each group (view type 4).
 */
class SimpleItemDelegate(val kind: Int) : ViewHolderFactory {

    /**
     * A kind other than 8 or 7 throws NoWhenBranchMatchedException, here and in createViewHolder,
     * so a delegate built with another kind fails on first use.
     */
    override fun viewType(): Int = when (kind) {
        8 -> 1
        7 -> 4
        else -> throw NoWhenBranchMatchedException()
    }

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        val context = parentView.context
        return when (kind) {
            8 -> {
                // The view is built directly from the parent's context, so the inflater passed in
                // is not read.
                val nameView = TextView(context)
                nameView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                object : BaseViewHolder(nameView) {
                    override fun bind(item: IdentifiableUiModel) {
                        // Binding a model of another type to this view type throws
                        // ClassCastException at this cast.
                        item as SizeFilterHeaderListItem
                        nameView.text = item.name
                        // A null icon becomes 0, which clears the start drawable; the other three
                        // sides are always cleared.
                        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon ?: 0, 0, 0, 0)
                    }
                }
            }
            7 -> {
                val separator = View(context)
                separator.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                separator.background = ContextCompat.getDrawable(context, R.drawable.filter_separator)
                object : BaseViewHolder(separator) {
                    // Nothing changes per item; the separator's look comes only from the drawable
                    // set when it was created.
                    override fun bind(item: IdentifiableUiModel) {}
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
