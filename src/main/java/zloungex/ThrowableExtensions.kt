package zloungex

/**
 * The last throwable in the cause chain; the throwable itself when it has no cause.
 */
val Throwable.rootCause: Throwable
    get() {
        var current = this
        while (true) {
            val cause = current.cause
            if (cause == null || cause === current) return current
            current = cause
        }
    }
