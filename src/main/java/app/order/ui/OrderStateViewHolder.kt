/*
 * Draws one step of an order's state timeline by comparing each state's id with the active state's
 * id. Example with active id 2: state 1 gets an enabled dot and connector, state 2 an enabled dot
 * only, and state 3 neither.
 */
package app.order.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.order.status.OrderStatusFormatter
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.order.data.model.OrderState

class OrderStateViewHolder(
        view: View, private val orderInfoProvider: OrderStatusFormatter, private val activeState: OrderState
) : BaseViewHolder(view) {

    private val stateName = view.findViewById<TextView>(R.id.order_state_name)
    private val connectorIcon = view.findViewById<ImageView>(R.id.order_state_connector)
    private val dotIcon = view.findViewById<ImageView>(R.id.order_state_dot)

    companion object {
        const val NO_ID = 0
    }

    override fun bind(item: Any) {
        val state = item as OrderState

        stateName.text = orderInfoProvider.orderStatusText(state)
        dotIcon.isEnabled = state.id <= activeState.id
        connectorIcon.isEnabled = state.id < activeState.id
        // The connector is hidden for SHIPPED and for any state with a higher id.
        connectorIcon.isVisible = state.id < OrderState.SHIPPED.id
    }
}
