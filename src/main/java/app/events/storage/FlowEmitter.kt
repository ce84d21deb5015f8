package app.events.storage

import kotlinx.coroutines.flow.FlowCollector

// Emits the fallback value that belongs to the given kind, used when the upstream flow fails.
@Suppress("UNCHECKED_CAST")
suspend fun <T> Int.emit(collector: FlowCollector<T>) {
    // These casts are unchecked, so a T that does not match the kind fails later, where the
    // collector uses the value. Kinds 0 and 2 give a read-only empty list, 3 a mutable one, and 1
    // and 4 give 0L.
    when (this) {
        0 -> {
            val default = emptyList<Any>() as T
            collector.emit(default)
        }
        1 -> {
            val default = 0L as T
            collector.emit(default)
        }
        2 -> {
            val default = emptyList<Any>() as T
            collector.emit(default)
        }
        3 -> {
            val default = arrayListOf<Any>() as T
            collector.emit(default)
        }
        4 -> {
            val default = 0L as T
            collector.emit(default)
        }
        else -> {
            // Any other kind emits null, so T must be nullable.
            collector.emit(null as T)
        }
    }
}
