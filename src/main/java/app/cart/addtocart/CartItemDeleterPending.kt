package app.cart.addtocart

import app.events.PendingEvent
import app.store.StoreOwner
import app.sync.GuardedBlock

/**
 * Parked from CartItemDeleter (out of the build): the merged class's second interface, which
 * nothing in the tree constructs with a StoreOwner; no file declares these three types.
 */
class CartItemDeleterPending(
    val target: Any,      // StoreOwner for execute
    val index: Int,
    val item: Any,        // PendingEvent for execute
) : GuardedBlock {

    /**
     * The pending event is inserted directly after position index.
     */
    override fun execute(): Any? {
        (target as StoreOwner).pendingEvents.insert(item as PendingEvent, index + 1, false)
        return null
    }
}
