/*
 * Continuation for SearchCatalogViewModel.search: resuming stores the value, sets the top bit of
 * resultState and re-enters search with a null query and this object.
 */
package app.catalog2;

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel;

public final class SearchCatalogStateContinuation extends Mi.c_2 {

    public Object result;
    public int resultState;
    public final SearchCatalogViewModel model;

    public SearchCatalogStateContinuation(SearchCatalogViewModel model, Ki.d_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return SearchCatalogViewModel.search(this.model, null, this);
    }
}
