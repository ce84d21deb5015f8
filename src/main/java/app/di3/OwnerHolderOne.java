/*
 * Wraps a single SwitchingViewModelProvider in a public final field named owner.
 */
package app.di3;

public final class OwnerHolderOne {
    public final SwitchingViewModelProvider owner;

    public OwnerHolderOne(SwitchingViewModelProvider provider) {
        this.owner = provider;
    }
}
