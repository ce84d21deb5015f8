package app.ui.compose

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.state.ToggleableState
import app.stock.StockItem
import app.stock.StockStatus

class MultiActionSemanticsHandler(
    private val selected: Boolean,
    private val kind: Int,
    private val payload: Any,
) : (Any?) -> Any {

    /**
     * This constructor fixes kind 2, with wasInCart as the selected flag and sku as the payload.
     */
    constructor(sku: String, wasInCart: Boolean) : this(wasInCart, 2, sku)

    override fun invoke(argument: Any?): Any {
        return when (kind) {
            // Kind 0 sets a ToggleableState and passes 1 to f. Kind 1 passes 0 to f and sets
            // g(selected).
            0 -> {
                val config = argument as Y0.k
                Y0.v_2.f(config, 1)
                Y0.v_2.d(config, payload as String)
                val state = if (selected) ToggleableState.On else ToggleableState.Off
                Y0.t_2.I.a(config, state)
                Unit
            }

            1 -> {
                val config = argument as Y0.k
                Y0.v_2.f(config, 0)
                Y0.v_2.d(config, payload as String)
                Y0.v_2.g(config, selected)
                Unit
            }

            2 -> {
                val wasInCart = if (selected) 1 else 0
                val sku = payload as String
                val connection = argument as M2.a_2
                val statement = connection.m0("UPDATE recent_articles SET was_in_cart = ? WHERE sku=?")
                val changedRows: Int
                // Parameters are 1-based, and wasInCart is bound as 0 or 1. The statement is
                // closed even when execution throws.
                try {
                    statement.a(1, wasInCart.toLong())
                    statement.z(2, sku)
                    statement.i0()
                    changedRows = d3.z_2.y(connection)
                } finally {
                    statement.close()
                }
                // Only kind 2 returns something other than Unit: the changed row count.
                changedRows
            }

            else -> {
                val info = argument as AccessibilityNodeInfo
                val item = payload as StockItem
                info.contentDescription = item.contentDescription
                info.isSelected = selected
                // The when must cover every StockStatus. Only NORMAL_STOCK and LOW_STOCK leave the
                // node enabled.
                val enabled = when (item.status) {
                    StockStatus.NORMAL_STOCK, StockStatus.LOW_STOCK -> true
                    StockStatus.RESERVED, StockStatus.SOLD_OUT -> false
                }
                info.isEnabled = enabled
                Unit
            }
        }
    }
}
