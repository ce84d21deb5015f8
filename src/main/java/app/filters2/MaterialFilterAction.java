package app.filters2;

import functions.Lambda0;
import app.multiadapter.Injector;
import viewholders.ViewHolderFactory;

/**
 * Lambda bound to one MaterialFilterFragment. Type 0 builds an injector from two view holder
 * factories. Any other type resets part of the UI state (MaterialFilterActionPending.java).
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
                // The fragment is the adapter's listener (its material rows toggle the selection).
                return new Injector().create(new app.multiadapter.ViewHolderFactory[]{new ViewHolderFactory(5), new ViewHolderFactory(6)}, materialFilterFragment);
            default:
                // The kind that resets part of the UI state is in MaterialFilterActionPending.java.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
