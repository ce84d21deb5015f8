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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import app.resources2.ResourceText;
import app.ui.base.Preconditions;
import app.support.SupportIntents;

/**
 * Acts as the delegate for ProviderFactory kind 1. Its provider uses index 1 of that kind (indexes 0, 2
 * and 3, read by nobody, are parked in ProviderFactoryPending), and component must be set before it is used.
 */
public final class ComponentRegistry implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, EventListener, dagger.hilt.internal.GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent2 component;

    /** The retained scope's lifecycle, which Hilt clears when the activity finishes for good. */
    private final RetainedLifecycleImpl activityRetainedLifecycle = new RetainedLifecycleImpl();

    public final ComponentRegistry self = this;

    /** The account controller (index 1), the Preconditions that the view models verify before their work. */
    public final Provider<Preconditions> secondProvider;

    /** secondProvider under the name the screens' injection reads it by (their Tracker is the Preconditions). */
    public final Provider<Preconditions> trackerProvider;

    public ComponentRegistry(AppComponent2 appComponent2) {
        this.component = appComponent2;
        // Index 1 is wrapped by DoubleCheck.provider (built once).
        this.secondProvider = (Provider) DoubleCheck.provider(new ProviderFactory(appComponent2, this, 1, 1));
        this.trackerProvider = this.secondProvider;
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

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycle;
    }

    /**
     * Builds a new SupportIntents on each call. ProviderFactory kind 1 index 2 (parked in
     * ProviderFactoryPending) used it to fill the presenter's supportIntents.
     */
    public final SupportIntents createRatingService() {
        AppComponent2 appComponent2 = this.component;
        Context context = appComponent2.applicationModule.getContext();
        com.google.common.util.concurrent.b_2.k(context);
        ResourceText resourceText = (ResourceText) appComponent2.resourceTextProvider.get();
        FeatureConfigService featureConfigService = (FeatureConfigService) appComponent2.featureConfigServiceProvider.get();
        AppForegroundChecker scope2 = appComponent2.createAppContext();
        Watchdog watchdog = appComponent2.watchdog.get();
        return new SupportIntents(context, resourceText, featureConfigService, scope2, watchdog);
    }

    /** SettingsViewModel's deviceInfo (SwitchingViewModelProvider 47): the same SupportIntents. */
    public final SupportIntents createSettingsHelper() {
        return createRatingService();
    }
}
