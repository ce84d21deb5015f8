/*
 * Holds the Plus onboarding screen's state as an observable value: the constructor seeds one
 * mutable value with PlusOnboardingItem.getEntries() and a false flag, and exposes it writable as
 * itemsState and read-only as items.
 */
package de.fenrorel.lounge.plusmembership.ui.plusonboarding;

import plusdata.PlusDataSource;

import state.OnboardingState;

import common.ModeProvider;

import base.EmptyState;
import base.BaseViewModel;

import de.fenrorel.lounge.plusmembership.ui.model.PlusOnboardingItem;

import flow.ReadOnlyValue;
import flow.Values;
import flow.MutableValue;

public final class PlusOnboardingViewModel extends BaseViewModel {

    public final PlusDataSource dataSource;
    public final MutableValue itemsState;
    public final ReadOnlyValue items;

    public PlusOnboardingViewModel(PlusDataSource dataSource, ModeProvider savedStateHandle) {
        super(EmptyState.INSTANCE);
        this.dataSource = dataSource;
        MutableValue initialState = Values.createMutable(new OnboardingState(PlusOnboardingItem.getEntries(), false));
        itemsState = initialState;
        // items is built from the same MutableValue instance that itemsState holds, not from a
        // second value.
        items = new ReadOnlyValue(initialState);
    }
}
