/*
 * Serves two unrelated lists from one adapter, fixed by the constructor used: mode 0 builds
 * order-state rows from a status formatter and the active order state, and mode 1 builds size-grid
 * rows for the garments of a filter fragment. The field host holds the active order state in mode
 * 0. In mode 1 it holds the RecyclerView once attached, and onSizeKey reads it to scroll between
 * garments. Every size-grid holder gets this adapter as its size key listener.
 */
package app.order.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.status.OrderStatusFormatter
import app.ui.recycler.ViewHolderListAdapter
import app.ui.recycler.inflate
import listeners.OnSizeItemSelectedListener
import sizeselector.SizeGroupViewHolder
import myfilter2.MyFilterFragment
import myfilter2.MyFilterGarmentUiModel
import de.fenrorel.lounge.order.data.model.OrderState

class OrderAdapter : ViewHolderListAdapter, OnSizeItemSelectedListener {

    private val viewType: Int
    private val dataSource: Any
    private var host: Any? = null

    constructor(orderInfoProvider: OrderStatusFormatter, orderState: OrderState) {
        viewType = 0
        dataSource = orderInfoProvider
        host = orderState
    }

    constructor(fragment: MyFilterFragment) {
        viewType = 1
        dataSource = fragment
        // Stable ids in mode 1 come from garment ids, so rows keep their identity across list
        // updates.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = when (viewType) {
        1 -> {
            val uiModel = items[position] as MyFilterGarmentUiModel
            uiModel.garmentId.hashCode().toLong()
        }
        else -> super.getItemId(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (viewType != 1) {
            super.onAttachedToRecyclerView(recyclerView)
            return
        }
        // Mode 1 replaces host with the list so onSizeKey can find the focused row; until then
        // onSizeKey returns false.
        host = recyclerView
    }

    /**
     * Mode 1: a D-pad move down from a size grid's last row, or up from its first row, scrolls the
     * next or previous garment of the attached list into view, so focus can move there. The key
     * is not consumed.
     */
    override fun onSizeKey(position: Int, keyCode: Int, event: KeyEvent): Boolean {
        val list = host as? RecyclerView ?: return false
        val focused = list.findFocus() ?: return false
        val garmentPosition = list.findContainingViewHolder(focused)?.absoluteAdapterPosition ?: return false
        if (event.action != KeyEvent.ACTION_DOWN || garmentPosition == RecyclerView.NO_POSITION) return false
        val sizeCount = (items[garmentPosition] as MyFilterGarmentUiModel).sizes.size
        val target = when {
            // Sizes sit in rows of four: with 10 sizes the last row is (10-1)/4 = 2, so DPAD_DOWN
            // from position 9 (9/4 = 2) targets the next garment, while DPAD_DOWN from position 5
            // (row 1) falls through to false.
            keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position / 4 == (sizeCount - 1) / 4 -> garmentPosition + 1
            keyCode == KeyEvent.KEYCODE_DPAD_UP && position < 4 -> garmentPosition - 1
            else -> return false
        }
        // Targets before the first or after the last garment are ignored; the false result leaves
        // the key to other handlers.
        if (target in items.indices) list.scrollToPosition(target)
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val c = dataSource
        return if (this.viewType == 0) {
            OrderStateViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.order_state_column_item, parent, false),
                c as OrderStatusFormatter, host as OrderState
            )
        } else {
            SizeGroupViewHolder(parent.inflate(R.layout.item_size_group), c as MyFilterFragment, this)
        }
    }
}
