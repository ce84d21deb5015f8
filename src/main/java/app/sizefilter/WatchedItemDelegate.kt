package app.sizefilter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import app.viewholder.SelectableTextViewHolder
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * The size filter list's size values, one SelectableTextViewHolder each (a tap goes to the size
 * page, the adapter's listener; a font failure to the watchdog); kind 1 is the bedclothes group's
 * (view type 2, a whole row each), kind 0 every other group's (view type 3, sharing a row).
 */
class WatchedItemDelegate(val watchdog: Watchdog, val kind: Int) : ViewHolderFactory {

    override fun viewType(): Int = when (kind) {
        1 -> 2
        0 -> 3
        else -> throw NoWhenBranchMatchedException()
    }

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        // The row is its own label: the holder looks it up by filter_item_name.
        val label = TextView(parentView.context)
        label.id = R.id.filter_item_name
        label.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SelectableTextViewHolder(label, watchdog)
    }
}
