/*
 * Builds MyFilterTracker instances around the app event dispatcher. Kind 0, which ProviderFactory
 * index 5 uses, reaches the dispatcher through a ProviderFactory; any other kind reaches it
 * through a SwitchingViewModelProvider.
 */
package app.di3;

import app.consent2.EventDispatcher;
import inject.ComponentInterface;
import tracking.MyFilterTracker;

public final class ConsentFactory {
    public final ComponentInterface provider;

    public final int kind;

    public ConsentFactory(ComponentInterface provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * Both flags are forwarded unchanged. A provider whose class does not match the kind fails its
     * cast with ClassCastException.
     */
    public final MyFilterTracker create(boolean firstFlag, boolean secondFlag) {
        switch (this.kind) {
            case 0:
                return new MyFilterTracker((EventDispatcher) ((ProviderFactory) this.provider).component.eventDispatcherProvider.get(),
                        firstFlag, secondFlag);
            default:
                return new MyFilterTracker((EventDispatcher) ((SwitchingViewModelProvider) this.provider).component.eventDispatcherProvider.get(),
                        firstFlag, secondFlag);
        }
    }
}
