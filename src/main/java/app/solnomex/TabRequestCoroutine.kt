package app.solnomex

import app.customer.details.ProfileController

class TabRequestCoroutine(private val controller: ProfileController) {
    suspend fun run(): Boolean {
        // The cast throws ClassCastException unless activeMessage is a CatalogFilterView.
        val filterView = controller.activeMessage as CatalogFilterView
        return filterView.isActive()
    }
}
