package app.di3;

import android.app.Activity;
import android.content.Context;

import component.EventListener;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import app.featureconfig.FeatureConfigService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import app.resources2.ResourceText;
import app.ui.base.Preconditions;
import app.support.SupportIntents;

/**
 * Acts as the delegate for ProviderFactory kind 1. Its four providers use indexes 0 to 3 of that
 * kind, and component must be set before they are used.
 */
public final class ComponentRegistry implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, EventListener {
    public final AppComponent2 component;

    public final Provider<Object> firstProvider;

    public final ComponentRegistry self = this;

    /** The account controller (index 1), the Preconditions that the view models verify before their work. */
    public final Provider<Preconditions> secondProvider;

    /** secondProvider under the name the screens' injection reads it by (their Tracker is the Preconditions). */
    public final Provider<Preconditions> trackerProvider;

    public final ProviderFactory serviceFactory;

    public final ProviderFactory pagerFactory;

    public ComponentRegistry(AppComponent2 appComponent2) {
        this.component = appComponent2;
        // Indexes 0 and 1 are wrapped by DoubleCheck.provider (built once). Indexes 2 and 3 stay plain
        // factories, so every get() on them builds a new MainPresenter or EventTracker.
        this.firstProvider = DoubleCheck.provider(new ProviderFactory(appComponent2, this, 0, 1));
        this.secondProvider = (Provider) DoubleCheck.provider(new ProviderFactory(appComponent2, this, 1, 1));
        this.trackerProvider = this.secondProvider;
        this.serviceFactory = new ProviderFactory(appComponent2, this, 2, 1);
        this.pagerFactory = new ProviderFactory(appComponent2, this, 3, 1);
    }

    /**
     * Hilt's ActivityComponentManager asks the retained component for the activity component's builder:
     * each build gives a new activity component (ViewModelComponent, ProviderFactory kind 2's delegate)
     * over the app component and this registry.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        ComponentRegistry registry = this;
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ViewModelComponent(registry.component, registry);
            }
        };
    }

    /**
     * Builds a new SupportIntents on each call. ProviderFactory kind 1 index 2 uses it to fill the
     * presenter's supportIntents.
     */
    public final SupportIntents createRatingService() {
        AppComponent2 appComponent2 = this.component;
        Context context = appComponent2.applicationModule.context;
        com.google.common.util.concurrent.b_2.k(context);
        ResourceText resourceText = (ResourceText) appComponent2.resourceTextProvider.get();
        FeatureConfigService featureConfigService = (FeatureConfigService) appComponent2.featureConfigServiceProvider.get();
        AppForegroundChecker scope2 = appComponent2.createAppContext();
        Watchdog watchdog = (Watchdog) appComponent2.watchdog.get();
        return new SupportIntents(context, resourceText, featureConfigService, scope2, watchdog);
    }

    /** SettingsViewModel's deviceInfo (SwitchingViewModelProvider 47): the same SupportIntents. */
    public final SupportIntents createSettingsHelper() {
        return createRatingService();
    }
}
