package de.fenrorel.lounge.plusmembership.ui.pluseducationpage;

import androidx.fragment.app.Fragment;

import baseactivity.FragmentHostActivity;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import di.ActivityComponentImpl;
import di.SingletonComponentImpl;

import membershipnavigation.PlusMembershipNavigator;

import navigation.HomeNavigator;

import pluseducationinjection.InjectOnContextAvailableListener;
import pluseducationinjection.PlusEducationalPagesActivityInjector;

import schedulers.DefaultSchedulers;

import targeturl.PathToTargetUrlConverter;

import tracking.ScreenTracker;

import urlparams.PathToUrlParamsConverter;

/**
 * Hosts a single PlusEducationalPagesFragment, supplied by createFragment.
 */
public final class PlusEducationalPagesActivity extends FragmentHostActivity {
  public PlusEducationalPagesActivity() {
    // Registered in the constructor so that injection is hooked up before the context first
    // becomes available during creation.
    addOnContextAvailableListener(new InjectOnContextAvailableListener(this, 0));
  }

  @Override
  public final Fragment createFragment() {
    return new PlusEducationalPagesFragment();
  }

  public boolean injected = false;

  @Override
  public final void inject() {
    // The guard limits injection to one run per activity instance, however often the listener
    // fires.
    if (!injected) {
      injected = true;
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) ((PlusEducationalPagesActivityInjector) generatedComponent());
      SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
      // The fields set here are declared in base classes. Every value except
      // getProfileMasterDataToggle comes from the singleton component.
      preferences = singletonComponent.preferences();
      perimeterXWatchDog = v9.b_2.a(singletonComponent.perimeterXWatchDogProvider);
      perimeterXHelper = v9.b_2.a(singletonComponent.perimeterXHelperProvider);
      networkWrapper = singletonComponent.networkWrapper();
      authenticationProvider = singletonComponent.authenticationProvider();
      getProfileMasterDataToggle = activityComponent.getProfileMasterDataToggle();
      // Schedulers are a new instance rather than one taken from the singleton component.
      schedulers = new DefaultSchedulers(15);
      actionsConverter = singletonComponent.actionsConverter();
      accessor = singletonComponent.accessor();
      watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
      plusMembershipNavigator = (PlusMembershipNavigator) singletonComponent.plusMembershipNavigatorProvider.get();
      homeNavigator = (HomeNavigator) singletonComponent.homeNavigatorProvider.get();
      ScreenTracker screenTracker = (ScreenTracker) singletonComponent.screenTrackerProvider.get();
      objectToJsonConverter = singletonComponent.objectToJsonConverter();
      myUrlHelper = singletonComponent.myUrlHelper();
      pathToUrlParamsConverter = (PathToUrlParamsConverter) singletonComponent.pathToUrlParamsConverterProvider.get();
      pathToStageConverter = singletonComponent.pathToStageConverter();
      pathToTargetUrlConverter = (PathToTargetUrlConverter) singletonComponent.pathToTargetUrlConverterProvider.get();
      solnoMexNavigator = singletonComponent.solnoMexNavigator();
      application = singletonComponent.application();
    }
  }
}
