package app.solnomex

import notification.permission.ObserverAdapter

class CoroutineAwaiter(private val adapter: ObserverAdapter) {
    suspend fun await(): Any {
        // The cast throws ClassCastException unless delegate is a CatalogFilterView. The Boolean
        // result is returned typed as Any.
        val filterView = adapter.delegate as CatalogFilterView
        return filterView.isActive()
    }
}
