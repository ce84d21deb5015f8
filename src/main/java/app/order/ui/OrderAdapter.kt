package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.status.OrderStatusFormatter
import app.ui.recycler.ViewHolderListAdapter
import app.ui.recycler.inflate
import sizeselector.SizeGroupViewHolder
import myfilter2.MyFilterFragment
import myfilter2.MyFilterGarmentUiModel
import de.fenrorel.lounge.order.data.model.OrderState

/**
 * The constructor picks the mode: 0 shows order states, 1 shows size groups. The field viewType
 * holds this mode, not a RecyclerView view type.
 */
class OrderAdapter : ViewHolderListAdapter {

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
        // Stable ids are turned on only in mode 1, where getItemId supplies them.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = when (viewType) {
        1 -> {
            val uiModel = items[position] as MyFilterGarmentUiModel
            // The id comes from garmentId's hash, so the same garment keeps its id across list
            // updates.
            uiModel.garmentId.hashCode().toLong()
        }
        else -> super.getItemId(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // In mode 1 the RecyclerView replaces host and the base class is skipped. In mode 0, host
        // keeps the OrderState.
        if (viewType != 1) {
            super.onAttachedToRecyclerView(recyclerView)
            return
        }
        host = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val c = dataSource
        // The viewType parameter is ignored; the adapter's mode alone picks the holder.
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
