package app.filters2;

import de.fenrorel.lounge.filters.ui.MaterialFilterViewModel;
import flow.SharedState;
import functions.Lambda0;
import kotlin.Unit;
import filter.ui.model.MaterialFilterUiState;

// Kinds of MaterialFilterAction that no file builds (MaterialFilterFragment builds kind 0, its adapter):
// moved text unchanged out of the build; each returns once a caller builds its kind.
public final class MaterialFilterActionPending implements Lambda0 {
    public final int type;
    public final MaterialFilterFragment fragment;

    public MaterialFilterActionPending(MaterialFilterFragment materialFilterFragment, int type) {
        this.type = type;
        this.fragment = materialFilterFragment;
    }

    @Override
    public final Object invoke() {
        MaterialFilterFragment materialFilterFragment = this.fragment;
        switch (this.type) {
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
