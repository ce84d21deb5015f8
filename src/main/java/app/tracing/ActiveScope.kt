package app.tracing

import androidx.sqlite.db.framework.d_2
import java.io.Closeable

/**
 * Makes its span the active one on the current thread until closed; closing restores the previous scope.
 */
class ActiveScope(val manager: d_2, val span: ThreadBoundSpan) : Closeable {
    /**
     * This is read before init installs this scope, so close can restore it and scopes nest like a
     * stack on each thread.
     */
    val previous = (manager.delegate as ThreadLocal<ActiveScope?>).get()

    init {
        (manager.delegate as ThreadLocal<ActiveScope?>).set(this)
    }

    override fun close() {
        if ((manager.delegate as ThreadLocal<ActiveScope?>).get() != this) {
            // Not the topmost scope on this thread
            return
        }

        (manager.delegate as ThreadLocal<ActiveScope?>).set(previous)
    }
}
