// Stand-in for the fragment library's callback types: an operation that waits to run, and a
// callback told when a fragment reaches a lifecycle state.
package fragmentcallbacks

import androidx.lifecycle.Lifecycle

interface PendingOperation {
    fun run()
}

interface StateCallback {
    fun onStateReached(fragment: androidx.fragment.app.F_2, state: Lifecycle.State): Any?
}
