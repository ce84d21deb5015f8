// Stand-in for an obfuscated RxJava 2 holder of the schedulers that the search view's query chain
// uses: RxJava's own computation and io schedulers.
package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object RxConfig {
    /** Where the debounce timer runs (RxJava's default for debounce). */
    val debounceScheduler: Scheduler get() = Schedulers.computation()

    /** Where the debounced queries are subscribed to. */
    val observeScheduler: Scheduler get() = Schedulers.io()
}
