/*
 * Flow collector with two roles set by kind. Kind 0 wraps each incoming ImmutableList in a
 * NoSearchResultsError and sends it to the view model as an event. Other kinds take a query
 * string: they call loadSuggestions when cj.p_2.m0 returns true for it, and search with the string
 * otherwise.
 */
package app.catalog2;

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.collections.immutable.ImmutableList;

public final class SearchEventCollector implements nj.g_2 {

    public final int kind;
    public final SearchCatalogViewModel viewModel;

    public SearchEventCollector(SearchCatalogViewModel viewModel2, int kind) {
        this.kind = kind;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object a(Object value, Ki.d_2 continuation) {
        switch (this.kind) {
            case 0:
                ImmutableList suggestions = (ImmutableList) value;
                NoSearchResultsError result = new NoSearchResultsError(suggestions);
                this.viewModel.sendEvent(result);
                return Unit.INSTANCE;

            default:
                String str = (String) value;
                Object resultFlag = cj.p_2.m0(str) ? SearchCatalogViewModel.loadSuggestions(this.viewModel, continuation) : SearchCatalogViewModel.search(this.viewModel, str, continuation);
                // Passing COROUTINE_SUSPENDED back tells the caller the work continues later; any
                // other result becomes Unit.
                if (resultFlag == CoroutineSingletons.COROUTINE_SUSPENDED) return resultFlag;
                return Unit.INSTANCE;
        }
    }
}
