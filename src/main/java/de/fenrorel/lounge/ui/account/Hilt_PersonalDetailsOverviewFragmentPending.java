package de.fenrorel.lounge.ui.account;

import appstate.UserState;
import com.google.android.gms.measurement.internal.z_2;
import configuration.ConfigStore;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import analytics.FragmentComponentImpl;
import analytics.SingletonComponentImpl;
import actions.KeyedAction;
import navigation.Router;

// Injections of Hilt_PersonalDetailsOverviewFragment.inject() for an older
// PersonalDetailsOverviewFragment: keyedAction, profileValidator and profileRepository, which the
// present fragment doesn't declare (its data comes through PersonalDetailsViewModel). They return to
// inject() once a fragment needs them.
abstract class Hilt_PersonalDetailsOverviewFragmentPending {
    static void inject(PersonalDetailsOverviewFragment fragment, FragmentComponentImpl component) {
            SingletonComponentImpl singleton = component.singletonComponent;
            z_2 measurement = singleton.measurement;
            fragment.keyedAction = new KeyedAction(13);
            fragment.watchdog = (Watchdog) singleton.watchdogProvider.get();
            singleton.accountRepository();
            UserState userState = (UserState) singleton.userStateProvider.get();
            ConfigStore configStore = (ConfigStore) singleton.configStoreProvider.get();
            fragment.profileValidator = component.profileValidator();
            Router router = (Router) singleton.routerProvider.get();
            fragment.profileRepository = singleton.profileRepository();
    }
}
