package app.catalog2

import androidx.core.view.isVisible
import app.catalog.events.SearchMessageShown
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.uimodel.RequestNotificationPermission
import app.catalog.uimodel.SearchCatalogPresenterArgs
import app.catalog.uimodel.SearchCatalogUiState
import app.catalog.uimodel.ShowErrorMessage
import app.catalog.uimodel.ShowSuccessMessage
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of three fragment states, chosen by kind: 0 takes CatalogUiState, 1 takes
 * CatalogFilterUiState, and any other value takes SearchCatalogUiState. Each value is cast without
 * a check, so a value of the wrong type throws ClassCastException.
 */
class CatalogStateAdapter(
    val fragment: CatalogFragment,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                val state = value as SearchCatalogUiState     // CatalogFragment.setSearchState
                val args = fragment.fragmentArgs
                // This branch requires search presenter args, and the cast throws otherwise. Only
                // the source changes. Title and header-image flag are carried over.
                val presenterArgs = fragment.fragmentArgs.presenterArgs as SearchCatalogPresenterArgs
                val updatedPresenterArgs = presenterArgs.copy(source = state.source)
                fragment.fragmentArgs = CatalogFragmentArgs(updatedPresenterArgs, args.title, args.hasHeaderImage)
                val tracker = fragment.catalogTracker
                tracker.searchSource = state.source
                fragment.binding.searchBar.value = state.query
                val suggestions = state.suggestionsUiModel
                fragment.binding.suggestions.apply {
                    setUiModel(suggestions)
                    setOnSuggestionClick { position, suggestion -> fragment.onSuggestionClick(position, suggestion) }
                    setOnSuggestionRemoveClick { suggestion -> fragment.onSuggestionRemoveClick(suggestion) }
                    setOnOverlayClick { fragment.closeSuggestions() }
                    // Hidden when search is not focused or the suggestions are null or empty.
                    isVisible = fragment.isSearchFocused && !suggestions?.items.isNullOrEmpty()
                }
                val displayMessage = state.action
                if (displayMessage != null) {
                    // The view model is told before the message is handled. The message itself is
                    // read from this state value.
                    fragment.viewModel.onEvent(SearchMessageShown)

                    when (displayMessage) {
                        is RequestNotificationPermission -> {
                            val onResult = { granted: Boolean -> fragment.onNotificationPermissionResult(granted) }
                            // The permission request is made through permissionsDelegate. The
                            // grant result is passed to onNotificationPermissionResult.
                            fragment.permissionsDelegate.request {
                                fragment.requestNotificationPermission(displayMessage.permission, onResult)
                            }
                        }
                        is ShowErrorMessage -> fragment.snackbarHelper
                            .error(fragment.requireView(), displayMessage.message)
                        is ShowSuccessMessage -> fragment.snackbarHelper
                            .success(fragment.requireView(), displayMessage.message)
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
