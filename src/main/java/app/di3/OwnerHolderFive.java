/*
 * Only stores the SwitchingViewModelProvider it is given, in the final owner field.
 */
package app.di3;

public final class OwnerHolderFive {
    public final SwitchingViewModelProvider owner;

    public OwnerHolderFive(SwitchingViewModelProvider provider) {
        this.owner = provider;
    }
}
