package app.lounge.actions

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

interface CategoryTabController {
    /**
     * Both methods take the same binding context; loading suspends until the event is handled.
     */
    fun canLoadTab(bindingContext: ListenerBase): Boolean

    suspend fun loadCategoryTab(model: CategoryTabViewModel, bindingContext: ListenerBase)
}
