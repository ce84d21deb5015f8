package app.filters2;

import de.fenrorel.lounge.filters.ui.MaterialFilterViewModel;
import flow.SharedState;
import functions.Lambda0;
import injector.Injectable;
import app.multiadapter.Injector;
import app.multiadapter.InjectorCompanion;
import kotlin.Unit;
import filter.ui.model.MaterialFilterUiState;
import viewholders.ViewHolderFactory;

/**
 * Lambda bound to one MaterialFilterFragment. Type 0 builds an injector from two view holder
 * factories. Any other type resets part of the UI state.
 */
public final class MaterialFilterAction implements Lambda0 {
    public final int type;
    public final MaterialFilterFragment fragment;

    public MaterialFilterAction(MaterialFilterFragment materialFilterFragment, int type) {
        this.type = type;
        this.fragment = materialFilterFragment;
    }

    @Override
    public final Object invoke() {
        MaterialFilterFragment materialFilterFragment = this.fragment;
        switch (this.type) {
            case 0:
                int hostId = MaterialFilterFragment.HOST_ID;
                return Injector.create(InjectorCompanion.DEFAULT, new Injectable[]{new ViewHolderFactory(5), new ViewHolderFactory(6)}, materialFilterFragment, 6);
            default:
                int hostId2 = MaterialFilterFragment.HOST_ID;
                MaterialFilterViewModel materialFilterViewModel = materialFilterFragment.getFilterViewModel();
                SharedState sharedState;
                Object value;
                // Retries until the state update is applied atomically.
                do {
                    sharedState = materialFilterViewModel.mutableState;
                    // The current value is re-read on every pass, and the copy is built from it. A
                    // concurrent update is therefore kept rather than overwritten.
                    value = sharedState.getValue();
                } while (!sharedState.compareAndSet(value, MaterialFilterUiState.copy((MaterialFilterUiState) value, null, false, null, null, 239)));
                return Unit.INSTANCE;
        }
    }
}
