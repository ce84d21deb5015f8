/*
 * Collects AutoCloseable objects in an insertion-ordered set, guarded by a lock on the closeables
 * field. Any object added after the closed flag is set is closed at once instead of being stored.
 */
package app.coroutines4

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class ClosableRegistry {

    @Volatile
    var closed: Boolean = false

    /**
     * Serves here only as the monitor for synchronized access to closeableSet.
     */
    val closeables = FilterNavigator()

    val closeableMap = LinkedHashMap<String, AutoCloseable>()
    val closeableSet = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(closeables) { closeableSet.add(closeable) }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

}
