package app.di3;

/**
 * Holds only the SwitchingViewModelProvider it was given, with no behavior of its own.
 */
public final class OwnerHolderThree {
    public final SwitchingViewModelProvider owner;

    public OwnerHolderThree(SwitchingViewModelProvider provider) {
        this.owner = provider;
    }
}
