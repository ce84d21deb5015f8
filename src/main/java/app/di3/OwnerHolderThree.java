package app.di3;

import app.consent2.EventDispatcher;

import recotracking.RecoTracker;

import trackerfactory.RecoTrackerFactory;

/**
 * The assisted factory of the product page's similar-campaigns tracker: holds the
 * SwitchingViewModelProvider it was given and builds each tracker on the app's event dispatcher.
 */
public final class OwnerHolderThree implements RecoTrackerFactory {
    public final SwitchingViewModelProvider owner;

    public OwnerHolderThree(SwitchingViewModelProvider provider) {
        this.owner = provider;
    }

    @Override
    public RecoTracker create(String productSku, String articleCode, String campaignId) {
        return new RecoTracker((EventDispatcher) owner.singletonComponent.eventDispatcherProvider.get(), productSku, articleCode, campaignId);
    }
}
