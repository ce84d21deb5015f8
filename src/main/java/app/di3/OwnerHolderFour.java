/*
 * Holds one SwitchingViewModelProvider, set once at construction and exposed as owner.
 */
package app.di3;

public final class OwnerHolderFour {
    public final SwitchingViewModelProvider owner;

    public OwnerHolderFour(SwitchingViewModelProvider provider) {
        this.owner = provider;
    }
}
