package app.filters2;

import app.webview.binding.ScreenBinding;

/**
 * Holds a binding together with the fragment it belongs to.
 */
public final class ComponentHolder {
    public final ScreenBinding binding;
    public final PriceFilterFragment owner;

    /**
     * Both references are stored exactly as passed.
     */
    public ComponentHolder(ScreenBinding binding, PriceFilterFragment owner) {
        this.binding = binding;
        this.owner = owner;
    }
}
