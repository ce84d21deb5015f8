/*
 * Continuation for SearchCatalogViewModel.loadSuggestions: resuming stores the value, sets the top
 * bit of resultState and re-enters loadSuggestions with this object. This class never reads or
 * writes flow, query and source.
 */
package app.catalog2;

import app.catalog.uimodel.SearchCatalogUiState;

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel;

public final class SearchSuggestionContinuation extends Mi.c_2 {

    public nj.p0_2 flow;
    public Object query;
    public SearchCatalogUiState source;
    public Object result;
    public int resultState;
    public final SearchCatalogViewModel model;

    public SearchSuggestionContinuation(SearchCatalogViewModel model, Ki.d_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return SearchCatalogViewModel.loadSuggestions(this.model, this);
    }
}
