/*
 * Wires the TelveRia and PrinoTra fragments and their presenters with objects drawn from one
 * CoreComponent, which the Builder must receive before build() succeeds. Each inject call fills a
 * fragment the caller already created. Base fragment fields come first, then a presenter that this
 * component creates and fills completely before handing it over. TokenStorage, LinkResolver,
 * LinkService and CountryViewConverter are made anew on every request, so nothing is cached here.
 * Every CoreComponent value passes through Preconditions.checkNotNull, so a null return stops
 * injection with a NullPointerException carrying the shown message.
 */
package de.fenrorel.lounge.settings;

import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment;
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment_MembersInjector;
import de.fenrorel.lounge.telveria.ui.TelveRiaPresenter;
import de.fenrorel.lounge.telveria.ui.TelveRiaPresenter_Factory;
import de.fenrorel.lounge.telveria.ui.TelveRiaPresenter_MembersInjector;
import de.fenrorel.lounge.data.converter.CountryViewConverter;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.settings.ui.PrinoTraFragment;
import de.fenrorel.lounge.settings.ui.PrinoTraFragment_MembersInjector;
import de.fenrorel.lounge.settings.ui.PrinoTraPresenter;
import de.fenrorel.lounge.settings.ui.PrinoTraPresenter_Factory;
import de.fenrorel.lounge.settings.ui.PrinoTraPresenter_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

public final class DaggerCountrySelectionComponent implements CountrySelectionComponent {
    /**
     * Set once in initialize from the builder, and every provider and injector below reads it.
     * Builder.build() has already ensured it is non-null by the time the constructor runs.
     */
    private CoreComponent coreComponent;

    /**
     * Private, so instances come only from Builder.build(), after its null check on coreComponent.
     */
    private DaggerCountrySelectionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a fresh resolver on each call, combining a NativeLinkResolver and a
     * UniversalLinkResolver built here. It needs nothing from CoreComponent.
     */
    private LinkResolver getLinkResolver() {
        return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
    }

    private TelveRiaPresenter getTelveRiaPresenter() {
        // The factory builds the presenter with no arguments, and all its dependencies arrive as
        // fields afterwards. The presenter is therefore not usable until injectTelveRiaPresenter
        // returns.
        return injectTelveRiaPresenter(TelveRiaPresenter_Factory.newTelveRiaPresenter());
    }

    private LinkService getLinkService() {
        // Builds a new LinkService, with its own new LinkResolver, each time it is called. One
        // inject(TelveRiaFragment) call calls this twice, once via the presenter and once for the
        // fragment, so it yields two separate LinkService and two LinkResolver instances.
        return new LinkService(
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
                getLinkResolver());
    }

    private TokenStorage getTokenStorage() {
        // New TokenStorage per call, wrapping coreComponent.preferences(), so each presenter
        // injection gets its own instance.
        return new TokenStorage(Preconditions.checkNotNull(coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
    }

    private PrinoTraPresenter getPrinoTraPresenter() {
        return injectPrinoTraPresenter(PrinoTraPresenter_Factory.newPrinoTraPresenter());
    }

    private void initialize(final Builder builder) {
        // The only place coreComponent is written. The field is not final, but nothing else
        // assigns it.
        this.coreComponent = builder.coreComponent;
    }

    @Override
    public void inject(TelveRiaFragment fragment) {
        // Only assigns fields on the caller's fragment; the instance returned by the helper is
        // discarded.
        injectTelveRiaFragment(fragment);
    }

    @Override
    public void inject(PrinoTraFragment fragment) {
        injectPrinoTraFragment(fragment);
    }

    /**
     * Fields of the shared Presenter base are set first, then the TelveRia-specific ones. Each
     * null check runs just before its assignment. If a CoreComponent method returns null midway,
     * the fields set before it stay assigned and the later ones stay unset when the
     * NullPointerException escapes.
     */
    private TelveRiaPresenter injectTelveRiaPresenter(TelveRiaPresenter instance) {
        Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
        // A plain new converter with no dependencies from CoreComponent.
        TelveRiaPresenter_MembersInjector.injectConverter(instance, new CountryViewConverter());
        TelveRiaPresenter_MembersInjector.injectLinkService(instance, getLinkService());
        TelveRiaPresenter_MembersInjector.injectAppConfigManager(instance, Preconditions.checkNotNull(coreComponent.appconfigManager(), "Cannot return null from a non-@Nullable component method"));
        TelveRiaPresenter_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TelveRiaFragment injectTelveRiaFragment(TelveRiaFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
        BaseSingleContainerFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
        // getTelveRiaPresenter finishes injecting the presenter before this assignment, so the
        // fragment only ever receives a fully injected presenter. A failure inside it leaves this
        // field unset.
        TelveRiaFragment_MembersInjector.injectPresenter(instance, getTelveRiaPresenter());
        // A second LinkService, separate from the one the presenter received during the previous
        // step.
        TelveRiaFragment_MembersInjector.injectLinkService(instance, getLinkService());
        return instance;
    }

    /**
     * Sets the same base Presenter fields in the same order as injectTelveRiaPresenter.
     * PrinoTraPresenter then also gets coreComponent.userResourceManager() as its session cleaner,
     * and it gets no LinkService.
     */
    private PrinoTraPresenter injectPrinoTraPresenter(PrinoTraPresenter instance) {
        Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
        Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
        PrinoTraPresenter_MembersInjector.injectConverter(instance, new CountryViewConverter());
        // The field called appConfig receives coreComponent.appPreferences().
        // TelveRiaPresenter gets the same source as appPreferences.
        PrinoTraPresenter_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        PrinoTraPresenter_MembersInjector.injectAppConfigManager(instance, Preconditions.checkNotNull(coreComponent.appconfigManager(), "Cannot return null from a non-@Nullable component method"));
        PrinoTraPresenter_MembersInjector.injectSessionCleaner(instance, Preconditions.checkNotNull(coreComponent.userResourceManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PrinoTraFragment injectPrinoTraFragment(PrinoTraFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
        BaseSingleContainerFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
        // Unlike the TelveRia path, the PrinoTra fragment receives only the presenter and no
        // LinkService of its own.
        PrinoTraFragment_MembersInjector.injectPresenter(instance, getPrinoTraPresenter());
        return instance;
    }

    /**
     * Collects the single required dependency. An instance is obtained only through builder().
     */
    public static final class Builder {
        private CoreComponent coreComponent;

        private Builder() {
        }

        public CountrySelectionComponent build() {
            // Calling build() without coreComponent(...) fails here, instead of later with a null
            // field inside an injector.
            if (coreComponent == null) {
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCountrySelectionComponent(this);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // A null argument throws a NullPointerException at once. Calling this twice keeps the
            // last value.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }
}
