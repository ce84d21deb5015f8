/*
 * Wires a RecentArticlesFragment from a CoreComponent, which the Builder must receive before
 * build(). inject() fills the fragment's fields. On every call it builds a new presenter, data
 * source, tracker, price formatter, preferences and token storage, while shared services such as
 * the navigators, notifier and database are read from coreComponent. Every value read from
 * coreComponent passes through Preconditions.checkNotNull, so a null from the core component fails
 * with a NullPointerException carrying the given message instead of being stored.
 */
package de.fenrorel.lounge.recent.di;

import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.recent.RecentArticlesDataSource;
import de.fenrorel.lounge.recent.RecentArticlesPreferences;
import de.fenrorel.lounge.recent.RecentArticlesTracker;
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment;
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment_MembersInjector;
import de.fenrorel.lounge.recent.ui.RecentArticlesPresenter;
import de.fenrorel.lounge.recent.ui.RecentArticlesPresenter_Factory;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment_MembersInjector;

public final class DaggerRecentArticlesComponent implements RecentArticlesComponent {
  /**
   * Set once in initialize() from the builder and read by every getter. It is never null because
   * build() refuses to proceed without it.
   */
  private CoreComponent coreComponent;

  private DaggerRecentArticlesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private PriceTextFormatter getPriceTextFormatter() {
    return new PriceTextFormatter(Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private LocalCampaignsDataSource getLocalCampaignsDataSource() {
    return new LocalCampaignsDataSource(Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private RecentArticlesDataSource getRecentArticlesDataSource() {
    // The data source and the LocalCampaignsDataSource passed to it each call
    // coreComponent.database() separately. Each receives whatever that method returns on its own
    // call.
    return new RecentArticlesDataSource(getLocalCampaignsDataSource(), Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private RecentArticlesTracker getRecentArticlesTracker() {
    return new RecentArticlesTracker(Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private TokenStorage getTokenStorage() {
    // TokenStorage is constructed here from the core preferences rather than taken from
    // coreComponent, so each presenter gets its own TokenStorage object over whatever
    // coreComponent.preferences() returns.
    return new TokenStorage(Preconditions.checkNotNull(coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecentArticlesPresenter getRecentArticlesPresenter() {
    // Constructs the presenter first, then fills its base Presenter fields. The tracker built here
    // is a different RecentArticlesTracker object from the one the fragment receives in
    // injectRecentArticlesFragment.
    return injectRecentArticlesPresenter(RecentArticlesPresenter_Factory.newRecentArticlesPresenter(getRecentArticlesDataSource(), getRecentArticlesTracker()));
  }

  @SuppressWarnings("unchecked")
  private RecentArticlesPreferences getRecentArticlesPreferences() {
    return new RecentArticlesPreferences(Preconditions.checkNotNull(coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void inject(RecentArticlesFragment fragment) {
    // May be called for several fragments. Each call builds fresh per-fragment objects, so nothing
    // created in this component is shared between fragments.
    injectRecentArticlesFragment(fragment);
  }

  @SuppressWarnings("unchecked")
  private RecentArticlesPresenter injectRecentArticlesPresenter(RecentArticlesPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private RecentArticlesFragment injectRecentArticlesFragment(RecentArticlesFragment instance) {
    // Fields set through BaseFragment_MembersInjector and ToolbarBaseFragment_MembersInjector are
    // filled before the fragment's own fields. The notifier goes into both BaseFragment's field
    // and RecentArticlesFragment's own field, each from a separate coreComponent.notifier() call.
    BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    ToolbarBaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    RecentArticlesFragment_MembersInjector.injectPriceTextFormatter(instance, getPriceTextFormatter());
    // Building the presenter here runs the whole getRecentArticlesPresenter chain. A null from any
    // core method it uses aborts injection with the earlier fragment fields already set.
    RecentArticlesFragment_MembersInjector.injectPresenter(instance, getRecentArticlesPresenter());
    RecentArticlesFragment_MembersInjector.injectPreferences(instance, getRecentArticlesPreferences());
    RecentArticlesFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    RecentArticlesFragment_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    RecentArticlesFragment_MembersInjector.injectPdpNavigator(instance, Preconditions.checkNotNull(coreComponent.pdpNavigator(), "Cannot return null from a non-@Nullable component method"));
    RecentArticlesFragment_MembersInjector.injectDeviceConfigProvider(instance, Preconditions.checkNotNull(coreComponent.deviceConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    RecentArticlesFragment_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    RecentArticlesFragment_MembersInjector.injectTracker(instance, getRecentArticlesTracker());
    return instance;
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {
    }

    public RecentArticlesComponent build() {
      // Fails fast with an IllegalStateException naming CoreComponent when coreComponent() was
      // never called, since every getter dereferences that field.
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecentArticlesComponent(this);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null immediately with a NullPointerException. Calling this method again replaces
      // the stored component.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
