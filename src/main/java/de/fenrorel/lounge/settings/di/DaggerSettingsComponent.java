/*
 * Builds the dependencies for SettingsFragment, ContactFragment and OpenSourceFragment, all fed
 * from one CoreComponent passed through the Builder. Each inject call fills an existing fragment
 * in a fixed order: base fragment fields first, then its own fields. For SettingsFragment, that
 * includes a newly built SettingsPresenter. Helpers such as TokenStorage, BasicTracker,
 * FingerprintHelper, FeatureAvailabilityChecker, LinkService, ExternalTasksNavigator and
 * SmartLockManager are constructed fresh on every request, so two fragments never share one. Every
 * value read from CoreComponent is null-checked, which turns a null return into a
 * NullPointerException at injection time.
 */
package de.fenrorel.lounge.settings.di;

import dagger.internal.Preconditions;

import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.core.auth.FingerprintHelper;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockManager;
import de.fenrorel.lounge.settings.ui.ContactFragment;
import de.fenrorel.lounge.settings.ui.ContactFragment_MembersInjector;
import de.fenrorel.lounge.settings.ui.OpenSourceFragment;
import de.fenrorel.lounge.settings.ui.OpenSourceFragment_MembersInjector;
import de.fenrorel.lounge.settings.ui.SettingsFragment;
import de.fenrorel.lounge.settings.ui.SettingsFragment_MembersInjector;
import de.fenrorel.lounge.settings.ui.SettingsPresenter;
import de.fenrorel.lounge.settings.ui.SettingsPresenter_Factory;
import de.fenrorel.lounge.settings.ui.SettingsPresenter_MembersInjector;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment_MembersInjector;

public final class DaggerSettingsComponent implements SettingsComponent {
    /**
     * Written only in initialize, and every provider below dereferences it. Builder.build()
     * guarantees it is non-null.
     */
    private CoreComponent coreComponent;

    private DaggerSettingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private FingerprintHelper getFingerprintHelper() {
        // New helper on each call, wrapping coreComponent.context(). Only SettingsFragment
        // requests it.
        return new FingerprintHelper(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private TokenStorage getTokenStorage() {
        // Fresh TokenStorage over coreComponent.preferences(), created once per SettingsPresenter.
        return new TokenStorage(Preconditions.checkNotNull(coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
    }

    private SettingsPresenter getSettingsPresenter() {
        // The factory constructs an empty presenter, and injectSettingsPresenter fills every field
        // before it is returned.
        return injectSettingsPresenter(SettingsPresenter_Factory.newSettingsPresenter());
    }

    private BasicTracker getBasicTracker() {
        // Each call wraps trackingBus in a new BasicTracker, so SettingsFragment and
        // ContactFragment receive distinct trackers over whatever bus CoreComponent returns.
        return new BasicTracker(Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    }

    private FeatureAvailabilityChecker getFeatureAvailabilityChecker() {
        // Needs both appInfoProvider and context. If either returns null, SettingsFragment
        // injection stops at this step.
        return new FeatureAvailabilityChecker(Preconditions.checkNotNull(coreComponent.appInfoProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private LinkResolver getLinkResolver() {
        return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
    }

    /**
     * New LinkService with its own LinkResolver on each call. In this component it is requested
     * only while building the ExternalTasksNavigator.
     */
    private LinkService getLinkService() {
        return new LinkService(Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"), getLinkResolver());
    }

    private ExternalTasksNavigator getExternalTasksNavigator() {
        // Arguments are evaluated left to right: context, appRuntimeConfig, appInfoProvider, a new
        // LinkService, then watchdog. Together with the LinkService's own lookup,
        // coreComponent.watchdog() is called twice for one navigator.
        return new ExternalTasksNavigator(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.appInfoProvider(), "Cannot return null from a non-@Nullable component method"), getLinkService(), Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    }

    private SmartLockManager getSmartLockManager() {
        // New SmartLockManager on each call, from context and watchdog. One SettingsFragment
        // injection calls coreComponent.watchdog() four times: once for the presenter, twice
        // through the navigator, and once here.
        return new SmartLockManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.coreComponent = builder.coreComponent;
    }

    @Override
    public void inject(SettingsFragment fragment) {
        // SettingsFragment is the only one of the three that gets a presenter. The other two
        // inject methods fill plain fields only.
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(ContactFragment fragment) {
        injectContactFragment(fragment);
    }

    @Override
    public void inject(OpenSourceFragment fragment) {
        injectOpenSourceFragment(fragment);
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
        // Base Presenter fields come first, then the SettingsPresenter ones. Each check runs right
        // before its assignment. For example, a null from watchdog() leaves rx through trackingBus
        // already set, and leaves TokenStorage and the three settings fields unset.
        Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
        // These three settings-specific fields come straight from CoreComponent, and none of them
        // is built here.
        SettingsPresenter_MembersInjector.injectAuthenticationDataSource(instance, Preconditions.checkNotNull(coreComponent.authDataSource(), "Cannot return null from a non-@Nullable component method"));
        SettingsPresenter_MembersInjector.injectCustomerProfileProvider(instance, Preconditions.checkNotNull(coreComponent.customerProfileProvider(), "Cannot return null from a non-@Nullable component method"));
        SettingsPresenter_MembersInjector.injectAppRuntimeConfig(instance, Preconditions.checkNotNull(coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
        // SettingsFragment takes its context through ToolbarBaseFragment_MembersInjector, while
        // the other two fragments here use BaseSingleContainerFragment_MembersInjector. One
        // SettingsFragment injection reads coreComponent.context() five times: here, for
        // FingerprintHelper, for FeatureAvailabilityChecker, for the navigator, and for
        // SmartLockManager.
        ToolbarBaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
        SettingsFragment_MembersInjector.injectAppRuntimeConfig(instance, Preconditions.checkNotNull(coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method"));
        SettingsFragment_MembersInjector.injectFingerprintHelper(instance, getFingerprintHelper());
        SettingsFragment_MembersInjector.injectWebViewNavigator(instance, Preconditions.checkNotNull(coreComponent.webViewNavigator(), "Cannot return null from a non-@Nullable component method"));
        SettingsFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        // The presenter is built and fully injected inside this call. If that throws, the fields
        // assigned above stay set and none of those below is set.
        SettingsFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
        SettingsFragment_MembersInjector.injectTracker(instance, getBasicTracker());
        SettingsFragment_MembersInjector.injectFeatureToggleService(instance, Preconditions.checkNotNull(coreComponent.featureToggleService(), "Cannot return null from a non-@Nullable component method"));
        SettingsFragment_MembersInjector.injectFeatureAvailabilityChecker(instance, getFeatureAvailabilityChecker());
        // Building the navigator also builds a LinkService and a LinkResolver. It makes six
        // CoreComponent lookups, with watchdog() read twice.
        SettingsFragment_MembersInjector.injectNavigator(instance, getExternalTasksNavigator());
        SettingsFragment_MembersInjector.injectSmartLockManager(instance, getSmartLockManager());
        return instance;
    }

    private ContactFragment injectContactFragment(ContactFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
        BaseSingleContainerFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
        ContactFragment_MembersInjector.injectAppRuntimeConfig(instance, Preconditions.checkNotNull(coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method"));
        ContactFragment_MembersInjector.injectWebViewNavigator(instance, Preconditions.checkNotNull(coreComponent.webViewNavigator(), "Cannot return null from a non-@Nullable component method"));
        // A separate BasicTracker from the one SettingsFragment receives, even when both fragments
        // are injected from the same component.
        ContactFragment_MembersInjector.injectTracker(instance, getBasicTracker());
        return instance;
    }

    private OpenSourceFragment injectOpenSourceFragment(OpenSourceFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
        BaseSingleContainerFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
        // Besides the base notifier and context, OpenSourceFragment needs only the resource
        // provider.
        OpenSourceFragment_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Holds the one required input and is obtained only through builder().
     */
    public static final class Builder {
        private CoreComponent coreComponent;

        private Builder() {
        }

        public SettingsComponent build() {
            if (coreComponent == null) {
                // Reached when build() is called before coreComponent(...). Failing here keeps the
                // injectors from dereferencing a null field.
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // A null argument throws a NullPointerException right away, and repeated calls replace
            // the stored value.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }
}
