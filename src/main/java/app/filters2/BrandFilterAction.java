/*
 * A no-argument callback bound to one BrandFilterFragment, whose int type picks the work on each
 * invoke. Type 0 builds an Injector from the default companion, a single ViewHolderFactory and the
 * fragment. Every other type replaces the view model's uiState with a copy of its current value
 * and returns Unit.
 */
package app.filters2;

import de.fenrorel.lounge.filters.ui.BrandFilterViewModel;
import flow.SharedState;
import functions.Lambda0;
import injector.Injectable;
import app.multiadapter.Injector;
import app.multiadapter.InjectorCompanion;
import kotlin.Unit;
import filter.ui.model.BrandsFilterUiState;
import viewholders.ViewHolderFactory;

public final class BrandFilterAction implements Lambda0 {
    public final int type;
    public final BrandFilterFragment fragment;

    public BrandFilterAction(BrandFilterFragment brandFilterFragment, int type) {
        this.type = type;
        this.fragment = brandFilterFragment;
    }

    @Override
    public final Object invoke() {
        BrandFilterFragment brandFilterFragment = this.fragment;
        // Only 0 is matched, so any non-zero type, not just 1, takes the state-reset branch.
        switch (this.type) {
            case 0:
                int hostId = BrandFilterFragment.HOST_ID;
                return Injector.create(InjectorCompanion.DEFAULT, new Injectable[]{new ViewHolderFactory(2)}, brandFilterFragment, 6);
            default:
                int hostId2 = BrandFilterFragment.HOST_ID;
                BrandFilterViewModel brandFilterViewModel = brandFilterFragment.getViewModel();
                SharedState sharedState;
                Object value;
                // Retries until the state update is applied atomically.
                do {
                    // The holder and its value are reread on each pass, so a failed compareAndSet
                    // rebuilds the copy from the newest state rather than overwriting a concurrent
                    // change.
                    sharedState = brandFilterViewModel.uiState;
                    value = sharedState.getValue();
                } while (!sharedState.compareAndSet(value, BrandsFilterUiState.copy((BrandsFilterUiState) value, false, null, false, null, null, null, false, false, false, 479)));
                return Unit.INSTANCE;
        }
    }
}
