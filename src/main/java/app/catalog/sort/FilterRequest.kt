/*
 * Produces a filter UI model in one of two ways, chosen by whether a category id is present. With
 * an id, the id and params go to the component held in the shared holder; without one, a
 * FilterLoader runs on the dispatcher taken from the dependencies' analytics member.
 */
package app.catalog.sort

import app.catalog.FilterDependencies
import app.catalog.FilterLoader
import app.compose6.ComponentHolder
import app.internal.SharedTaskHolder
import de.fenrorel.lounge.catalog.model.SortType
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.withContext

class FilterRequest(
    private val categoryId: String?,
    private val repository: SharedTaskHolder,
    private val params: FilterUiModel2, private val query: String, private val sortType: SortType, private val refresh: Boolean
) {
    suspend operator fun invoke(): FilterUiModel2 {
        // Only the branch without a category uses query, sortType and refresh; the category branch
        // passes just the id and params.
        return if (categoryId != null) {
            val component = repository.second as ComponentHolder
            component.runWithRequest(categoryId, params)
        } else {
            val filterDependencies = repository.third as FilterDependencies
            val dispatcherProvider = filterDependencies.analytics
            // withContext suspends the caller until the loader finishes, so the loader's result
            // becomes this call's result.
            withContext(dispatcherProvider.dispatcher) {
                FilterLoader(params, filterDependencies, query, refresh, sortType).invoke()
            }
        }
    }

}
