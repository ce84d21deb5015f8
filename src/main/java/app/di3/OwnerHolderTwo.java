/*
 * Keeps the given SwitchingViewModelProvider as its only state, readable through owner.
 */
package app.di3;

public final class OwnerHolderTwo {
    public final SwitchingViewModelProvider owner;

    public OwnerHolderTwo(SwitchingViewModelProvider provider) {
        this.owner = provider;
    }
}
