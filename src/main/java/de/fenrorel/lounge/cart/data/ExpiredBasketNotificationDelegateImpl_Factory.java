/*
 * Provider that builds a new ExpiredBasketNotificationDelegateImpl on each get call from four
 * dependencies, each fetched from a provider handed to the constructor.
 */
package de.fenrorel.lounge.cart.data;

import app.recent.AvailableArticleCounter;

import inject.ComponentInterface;

import preferences.PreferencesStorage;

import app.featureconfig.FeatureConfigService;

import dispatchers.DispatcherProvider;

public final class ExpiredBasketNotificationDelegateImpl_Factory implements ComponentInterface {
  private ComponentInterface preferencesStorageProvider;

  private ComponentInterface getAvailableExpiredCartItemsCountProvider;

  private ComponentInterface featureServiceProvider;

  private ComponentInterface dispatchersProvider;

  /**
   * Stores the four providers without calling them, so nothing is resolved until get runs. The
   * argument order here fixes which provider feeds which constructor parameter.
   */
  public ExpiredBasketNotificationDelegateImpl_Factory(
      ComponentInterface preferencesStorageProvider,
      ComponentInterface getAvailableExpiredCartItemsCountProvider,
      ComponentInterface featureServiceProvider,
      ComponentInterface dispatchersProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.getAvailableExpiredCartItemsCountProvider = getAvailableExpiredCartItemsCountProvider;
    this.featureServiceProvider = featureServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per get call and its result is cast to the expected type. A
    // mismatch throws ClassCastException here rather than inside the delegate.
    PreferencesStorage preferencesStorage = (PreferencesStorage) preferencesStorageProvider.get();
    AvailableArticleCounter getAvailableExpiredCartItemsCount =
        (AvailableArticleCounter) getAvailableExpiredCartItemsCountProvider.get();
    FeatureConfigService featureService = (FeatureConfigService) featureServiceProvider.get();
    DispatcherProvider dispatchers = (DispatcherProvider) dispatchersProvider.get();
    return new ExpiredBasketNotificationDelegateImpl(preferencesStorage, getAvailableExpiredCartItemsCount, featureService, dispatchers);
  }
}
