package app.catalog2

import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.CatalogUiModel
import app.catalog.uimodel.FailedItem
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects one of three fragment states, chosen by kind: 0 takes CatalogUiState, 1 takes
 * CatalogFilterUiState, and any other value takes SearchCatalogUiState (kinds 1 and 2 wait in
 * CatalogStateAdapterPending). Each value is cast without a check, so a value of the wrong type
 * throws ClassCastException.
 */
class CatalogStateAdapter(
    val fragment: CatalogFragment,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /** The catalog whose first page came in last. */
    private var firstPage: CatalogUiModel? = null

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as CatalogUiState     // CatalogFragment.setUiState
                val isLoading = state.isLoading
                // The list view (items grid) receives the state when it is the one shown.
                if (fragment.useItemsGridView) {
                    fragment.binding.itemsGridView.uiState = state
                }
                val action = state.action
                // Content is applied only when the state is idle: not loading and no pending
                // action. An emission that carries an action skips this block.
                if (!isLoading && action == null) {
                    val model = state.uiModel
                    if (model != null) {
                        fragment.gridLayoutManager.spanCount = model.columnCount
                    }
                    if (model != null) {
                        // The list's cells are the catalog's articles.
                        val items = model.catalogItems?.filterIsInstance<CatalogArticleUiModel>()
                        if (!items.isNullOrEmpty()) {
                            // A page after the first only replaces the item list. Only a first
                            // page that has come in (a new catalog; a state that only marks the
                            // next page as loading or failed keeps it) goes to it, unless the
                            // items grid is the list shown, and hides the error view; once it is
                            // in the list, pagination starts again from zero.
                            if (state.currentPage > 0) {
                                fragment.articlesAdapter.submitList(items)
                            } else if (model !== firstPage) {
                                firstPage = model
                                if (!fragment.useItemsGridView) {
                                    fragment.articlesAdapter.submitList(items) {
                                        val scrollListener = fragment.paginationScrollListener
                                        scrollListener.loading = false
                                        scrollListener.lastItemCount = 0
                                        scrollListener.pageIndex = 0
                                        fragment.onCatalogItemsCommitted()
                                    }
                                }
                                fragment.binding.errorView.hideError()
                            }
                            // A refused next page frees the listener from the last page that came
                            // in, so that the next scroll to the end asks that page again.
                            if (state.paginationStatus == FailedItem.FAILED) {
                                fragment.paginationScrollListener.loading = false
                                fragment.paginationScrollListener.pageIndex = state.currentPage
                            }
                        } else {
                            // An empty or null item list clears the catalog.
                            fragment.articlesAdapter.submitList(emptyList())
                        }
                    } else {
                        fragment.articlesAdapter.submitList(emptyList())
                    }
                }
                if (action != null) {
                    // The action is handled once, so it is cleared from the state first
                    fragment.viewModel.uiStateFlow.update { it.copy(action = null) }
                    when (action) {
                        is OpenArticleAction -> {
                            val article = action.article
                            fragment.onArticleClick(action.imagePosition, action.position, article)
                        }
                        is AddToCartAction -> {
                            val article = action.article
                            fragment.onAddToCartClick(action.position, article)
                        }
                        else -> Unit
                    }
                }
                val uiError = state.catalogUiError
                if (uiError != null) {
                    when (uiError) {
                        // A failed load: the error view with its message and retry.
                        is CatalogKey -> {
                            fragment.binding.errorView.showRetry()
                            fragment.binding.errorView.text = uiError.path
                        }
                        // The other error states wait in CatalogStateAdapterPending.
                    }
                }
            }
        }
    }

    /**
     * The delegate names the fragment method that matches each kind. It is the basis of equals and
     * hashCode below.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, fragment, CatalogFragment::class.java, "setUiState",
            "setUiState(Lde/fenrorel/lounge/catalog/ui/CatalogUiState;)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, fragment, CatalogFragment::class.java, "setFilterState",
            "setFilterState(Lde/fenrorel/lounge/catalog/ui/CatalogFilterUiState;)V", 4
        )
        else -> AdaptedFunctionReference(
            2, fragment, CatalogFragment::class.java, "setSearchState",
            "setSearchState(Lde/fenrorel/lounge/catalog/ui/model/SearchCatalogUiState;)V", 4
        )
    }

    override fun equals(other: Any?): Boolean {
        // Equality follows the delegate, not the adapter object, so two adapters built with the
        // same fragment and kind compare equal.
        return (other is FlowCollector<*>) && (other is FunctionAdapter) &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
