package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A flow over upstream, shaped by kind. Kind 5 (the search catalog's query state) hands on each value that differs
 * from the one before; no other kind is called.
 */
class TransformedFlow<T>(val upstream: Flow<T>, val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.distinctUntilChanged().collect(collector)
    }
}
