/*
 * A coroutine body that stores one brand id in a BrandFilterViewModel's uiState and then has the
 * view model recompute its selection flags and load or refresh the brand filter. invoke builds a
 * fresh instance through create, with the same view model and brand id, runs invokeSuspend on it
 * directly and returns Unit. invokeSuspend has no suspension point, so the whole update runs to
 * completion in that one call.
 */
package app.filters2;

import continuation.Resumable;
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel;
import flow.SharedState;
import functions.Lambda2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import scope.TaskScope;
import suspending.SuspendBlock;
import filter.ui.model.BrandsFilterUiState;

public final class BrandFilterContinuation extends SuspendBlock implements Lambda2 {
    public final int $brandId;
    public final BrandFilterViewModel model;

    public BrandFilterContinuation(BrandFilterViewModel brandFilterViewModel, int brandId, Resumable continuation) {
        super(2, continuation);
        this.model = brandFilterViewModel;
        this.$brandId = brandId;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new BrandFilterContinuation(this.model, this.$brandId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        BrandFilterContinuation brandFilterContinuation = (BrandFilterContinuation) create((TaskScope) coroutineScope, (Resumable) continuation);
        Unit unit = Unit.INSTANCE;
        brandFilterContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        BrandFilterViewModel brandFilterViewModel = this.model;
        SharedState uiState = brandFilterViewModel.uiState;
        // The brand id is boxed into an Integer for the copy; every other part of the new state
        // comes from the value current at this moment.
        BrandsFilterUiState updatedState = BrandsFilterUiState.copy((BrandsFilterUiState) uiState.getValue(), false, null, false, new Integer(this.$brandId), null, null, false, false, false, 503);
        uiState.getClass();
        uiState.updateState(null, updatedState);
        // These calls come after the state write, so any read of uiState inside them already sees
        // the new brand id; loadingInProgress is cleared only once both have returned.
        brandFilterViewModel.updateSelectionFlags();
        brandFilterViewModel.loadOrRefreshBrandFilter();
        brandFilterViewModel.loadingInProgress = false;
        return Unit.INSTANCE;
    }
}
