package app.ui.compose

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

// Kind 2 (the recently viewed rows' was_in_cart update) is the only kind built; kinds 0 and 1 (the
// semantics of a toggle and of a selectable row) and the stock row's accessibility branch are
// parked in MultiActionSemanticsHandlerPending.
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
            else -> {
                val wasInCart = if (selected) 1 else 0
                val sku = payload as String
                val connection = argument as SQLiteConnection
                val statement = connection.prepare("UPDATE recent_articles SET was_in_cart = ? WHERE sku=?")
                val changedRows: Int
                // Parameters are 1-based, and wasInCart is bound as 0 or 1. The statement is
                // closed even when execution throws.
                try {
                    statement.bindLong(1, wasInCart.toLong())
                    statement.bindText(2, sku)
                    statement.step()
                    changedRows = getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
                // Only kind 2 returns something other than Unit: the changed row count.
                changedRows
            }
        }
    }
}
