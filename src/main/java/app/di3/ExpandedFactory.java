/*
 * Builds FilterTracker instances from three caller flags and the app event dispatcher. The
 * dispatcher is reached through a ProviderFactory for kind 0 or through a
 * SwitchingViewModelProvider for any other kind.
 */
package app.di3;

import app.talvonex.FilterTracker;
import app.consent2.EventDispatcher;
import app.category.CategoryFilterKt;
import inject.ComponentInterface;

public final class ExpandedFactory {
    public final ComponentInterface provider;

    public final int kind;

    /**
     * ProviderFactory index 4 constructs this with kind 0 over itself.
     */
    public ExpandedFactory(ComponentInterface provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * The flags are forwarded in order. A provider that does not match the kind fails its cast.
     */
    public final FilterTracker create(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        switch (this.kind) {
            case 0:
                // Both branches pass a new CategoryFilterKt(0) (the selection formatter), so it does not depend on kind.
                return new FilterTracker((EventDispatcher) ((ProviderFactory) this.provider).component.eventDispatcherProvider.get(),
                        new CategoryFilterKt(0), firstFlag, secondFlag, thirdFlag);
            default:
                return new FilterTracker((EventDispatcher) ((SwitchingViewModelProvider) this.provider).component.eventDispatcherProvider.get(),
                        new CategoryFilterKt(0), firstFlag, secondFlag, thirdFlag);
        }
    }
}
