// Stand-in for a UI library's slot-reuse policy: which subcomposition slots to keep for reuse
// (retainSlots drops the others from slotIds) and whether a kept slot may serve another id.
package slots

import collections.ScatterSet

interface SlotReusePolicy {
    fun retainSlots(slotIds: SlotIds)

    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean
}

/** The ids of the slots that may be kept; [slots] is an ordered snapshot of them. */
class SlotIds(ids: Collection<Any?>) {
    private val ids = LinkedHashSet(ids)

    val slots: ScatterSet
        get() = ScatterSet(ids.toList())

    fun remove(slotId: Any?) {
        ids.remove(slotId)
    }
}

/** The holder that RxJava's DisposableHelper.replace swaps a subscription handle into. */
typealias HandleSlot = java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable>
