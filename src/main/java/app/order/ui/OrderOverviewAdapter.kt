/*
 * Shows the order overview as header, order and footer blocks, mapping each block's type to view
 * types 0, 1 and 2 and creating the matching holder. The fragment serves as click listener for
 * header and order rows, and the header also gets the feature config service.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.featureconfig.FeatureConfigService
import app.order.overview.OrderBlockUiModel
import app.order.status.OrderStatusFormatter
import app.ui.recycler.ViewHolderListAdapter
import de.fenrorel.lounge.order.ui.model.OrderBlockType
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class OrderOverviewAdapter(
        private val orderInfoProvider: OrderStatusFormatter,
        private val clickListener: OrderOverviewFragment,
        private val featureConfigService: FeatureConfigService
) : ViewHolderListAdapter() {

    override fun getItemViewType(position: Int): Int {
        val uiModel = items[position] as OrderBlockUiModel

        // The when covers every OrderBlockType, so a new type will not compile until it gets a
        // view type here and a holder below.
        return when (uiModel.orderBlockType) {
            OrderBlockType.HEADER -> 0
            OrderBlockType.ORDER_ITEM -> 1
            OrderBlockType.FOOTER -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inside with, this is the fragment, which is passed as each holder's click listener; view
        // types this adapter never returns throw.
        with(clickListener) {
            return when (viewType) {
                0 -> {
                    OrderHeaderViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.view_order_overview_header, parent, false),
                        this, featureConfigService
                    )
                }
                1 -> {
                    OrderViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.order_column_item, parent, false),
                        orderInfoProvider, this
                    )
                }
                2 -> {
                    GenericViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.view_order_overview_footer, parent, false),
                        kind = 0
                    )
                }
                else -> throw IllegalStateException("Invalid view type encountered")
            }
        }
    }
}
