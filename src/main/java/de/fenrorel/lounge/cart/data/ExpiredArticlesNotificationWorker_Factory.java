/*
 * Builds ExpiredArticlesNotificationWorker instances from the context and WorkerParameters given
 * at creation time plus eleven dependencies taken from providers. It does not implement
 * ComponentInterface. ExpiredArticlesNotificationWorker_AssistedFactory_Impl calls createWorker,
 * so the per-worker values arrive as arguments and the rest come from the provider fields.
 */
package de.fenrorel.lounge.cart.data;

import cart.HeadlessWebViewTracker;
import cart.ParcelableBrandFilter;
import app.cart3.CartMarker;

import deeplink.PdpVideo;

import inject.ComponentInterface;

import android.content.Context;

import androidx.work.WorkerParameters;

import notification.Article;
import app.notification2.NotificationBuilder;

import tracking.FilterNavigator;

import app.resources2.ResourceText;

import abtesting.assignment.AbTestController;

import experiment.CatalogFilterView;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public final class ExpiredArticlesNotificationWorker_Factory {

  /**
   * The providers are read only inside createWorker, so each dependency is resolved when a worker
   * is created, not when this factory is built.
   */
  private ComponentInterface getAvailableExpiredCartItemsCountProvider;

  private ComponentInterface getLastAvailableExpiredArticleImageProvider;

  private ComponentInterface expiredBasketNotificationDelegateProvider;

  private ComponentInterface keepArticleInCartExperimentProvider;

  private ComponentInterface notificationBuilderProvider;

  private ComponentInterface notificationUrlBuilderProvider;

  private ComponentInterface expiredArticlesNotificationTrackerProvider;

  private ComponentInterface resourceProvider;

  private ComponentInterface linkServiceProvider;

  private ComponentInterface abTestControllerProvider;

  private ComponentInterface watchdogProvider;

  /**
   * Calls get on every provider once per worker, in field order, and casts each result. A provider
   * bound to another type makes its cast throw ClassCastException before any worker is built.
   */
  public final ExpiredArticlesNotificationWorker createWorker(Context context, WorkerParameters params) {
    ParcelableBrandFilter getAvailableExpiredCartItemsCount =
        (ParcelableBrandFilter) getAvailableExpiredCartItemsCountProvider.get();
    CartMarker getLastAvailableExpiredArticleImage =
        (CartMarker) getLastAvailableExpiredArticleImageProvider.get();
    HeadlessWebViewTracker expiredBasketNotificationDelegate =
        (HeadlessWebViewTracker) expiredBasketNotificationDelegateProvider.get();
    CatalogFilterView keepArticleInCartExperiment =
        (CatalogFilterView) keepArticleInCartExperimentProvider.get();
    NotificationBuilder notificationBuilder = (NotificationBuilder) notificationBuilderProvider.get();
    Article notificationUrlBuilder = (Article) notificationUrlBuilderProvider.get();
    FilterNavigator expiredArticlesNotificationTracker =
        (FilterNavigator) expiredArticlesNotificationTrackerProvider.get();
    ResourceText resources = (ResourceText) resourceProvider.get();
    PdpVideo linkService = (PdpVideo) linkServiceProvider.get();
    AbTestController abTestController = (AbTestController) abTestControllerProvider.get();
    Watchdog watchdog = (Watchdog) watchdogProvider.get();
    // Arguments are positional: context and params come first, then the eleven dependencies in
    // field order. That order has to match the worker constructor's parameter list.
    return new ExpiredArticlesNotificationWorker(context, params, getAvailableExpiredCartItemsCount,
        getLastAvailableExpiredArticleImage, expiredBasketNotificationDelegate, keepArticleInCartExperiment,
        notificationBuilder, notificationUrlBuilder, expiredArticlesNotificationTracker, resources, linkService,
        abTestController, watchdog);
  }
}
