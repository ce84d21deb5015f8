/*
 * View model that starts from a LoyaltyOnboardingUiState built with the factory's onboarding data,
 * 0 and false, holds it in a mutable stream, and exposes that stream through a ReadOnlyStateStream
 * wrapper; the base class receives EmptyState.INSTANCE.
 */
package de.fenrorel.lounge.loyalty.ui.onboarding;

import tracking.LoyaltyTracker;

import viewmodel.BaseViewModel;
import viewmodel.EmptyState;

import de.fenrorel.lounge.loyalty.ui.onboarding.data.OnboardingDataFactory;

import flow.MutableStateStream;
import flow.ReadOnlyStateStream;
import flow.StateStreams;

import uistate.LoyaltyOnboardingUiState;

public final class LoyaltyOnboardingViewModel extends BaseViewModel {
    public final MutableStateStream state;
    public final ReadOnlyStateStream stateFlow;
    public final LoyaltyTracker tracker;

    public LoyaltyOnboardingViewModel(OnboardingDataFactory onboardingDataFactory, LoyaltyTracker tracker) {
        super(EmptyState.INSTANCE);
        this.tracker = tracker;
        // createOnboardingData runs once per view model, during construction, so its data is fixed
        // into the initial state.
        MutableStateStream mutableState = StateStreams.mutableOf(new LoyaltyOnboardingUiState(onboardingDataFactory.createOnboardingData(), 0, false));
        this.state = mutableState;
        this.stateFlow = new ReadOnlyStateStream(mutableState);
    }
}
