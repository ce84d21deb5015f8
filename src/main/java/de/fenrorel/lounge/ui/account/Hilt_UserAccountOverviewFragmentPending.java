package de.fenrorel.lounge.ui.account;

import appstate.UserState;

import builders.CompositeAction;

import analytics.SingletonComponentImpl;

import errors.ErrorReporter;

import actions.KeyedAction;

// Injections of Hilt_UserAccountOverviewFragment.inject() for fields an older
// UserAccountOverviewFragment declared and the present one doesn't (the account data, loyalty and
// consent now come through UserAccountOverviewViewModel). They return to inject() once the
// fragment needs them.
abstract class Hilt_UserAccountOverviewFragmentPending {
    static void inject(UserAccountOverviewFragment fragment, SingletonComponentImpl singleton) {
            fragment.accountRepository = singleton.accountRepository();
            UserState userState = (UserState) singleton.userStateProvider.get();
            fragment.loyaltyState = singleton.loyaltyState();
            fragment.appInfo = singleton.appInfo();
            ErrorReporter errorReporter = (ErrorReporter) singleton.errorReporterProvider.get();
            fragment.compositeAction = new CompositeAction(singleton.consentManager(), 8,
                    singleton.profileRepository());
            fragment.resourceProvider = singleton.resourceProvider();
            // A separate instance from the notifier that inject() builds, with a different argument.
            fragment.accountAction = new KeyedAction(6);
    }
}
