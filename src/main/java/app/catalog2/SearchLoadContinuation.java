/*
 * Coroutine block for a search load. create copies it with the new continuation and stores the
 * scope in event. invokeSuspend shows loading only when the current state has no catalogUiError.
 * It then returns what launchSafely returns for a SearchResultsCollector built with forceReload.
 * Unlike the catalog blocks, invoke returns the value of invokeSuspend.
 */
package app.catalog2;

import app.ui.base.PreconditionedViewModel;

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchLoadContinuation extends Mi.i_2 implements Ti.e_2 {
    public Object event;
    public final SearchCatalogViewModel viewModel;
    public final boolean forceReload;

    public SearchLoadContinuation(SearchCatalogViewModel viewModelParam, boolean forceReload, Ki.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModelParam;
        this.forceReload = forceReload;
    }

    @Override
    public final Ki.d_2 create(Object eventObj, Ki.d_2 continuation) {
        SearchLoadContinuation cont = new SearchLoadContinuation(this.viewModel, this.forceReload, continuation);
        cont.event = eventObj;
        return cont;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SearchLoadContinuation) create((kj.C_2) coroutineScope, (Ki.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        kj.C_2 coroutineScope = (kj.C_2) this.event;
        SearchCatalogViewModel model = this.viewModel;
        // Reads the state store's current value; when an error is present, loading is not shown,
        // so the error state is left as it is.
        if (((CatalogUiState) ((nj.p0_2) model.stateStore.state).getValue()).catalogUiError == null) {
            model.showLoading();
        }
        return model.launchSafely(coroutineScope,
                new SearchResultsCollector(model, this.forceReload, null));
    }
}
