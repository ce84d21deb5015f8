package minonia

import java.util.concurrent.atomic.AtomicBoolean

/** A navigation the fit info state asks for: pop closes the sheet. */
data class FitInfoNavigation(val pop: ConsumableEvent?)

/** An event handled once: consumed runs its block the first time only. */
class ConsumableEvent {
    private val handled = AtomicBoolean(false)

    fun consumed(block: () -> Unit) {
        if (handled.compareAndSet(false, true)) block()
    }
}
