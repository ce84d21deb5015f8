/*
 * Supplies SolnoMexDataSource instances for the dependency graph through get(). The twelve
 * InstanceProvider fields each yield one constructor argument. No instance is cached here, so
 * every get() call builds a new data source and asks every provider again.
 */
package de.fenrorel.lounge.solnomex.data;

import categorytab.CategoryTabConverter;
import categorytab.RoomCampaignConverter;

import plus.PlusExclusiveConfig;

import content.MyLoungeContentProvider;

import cache.Cache;

import app.device.DeviceConfig;

import dispatchers.DispatcherProvider;

import de.fenrorel.lounge.reminder.ReminderDataStore;
import de.fenrorel.lounge.tracing.SignOnProfile;

import di.DependencyFactory;

import inject.InstanceProvider;

import experiments.MyLoungeExperimentsProvider;

public final class SolnoMexDataSource_Factory implements DependencyFactory {
  private InstanceProvider apiProvider;

  private InstanceProvider reminderDataStoreProvider;

  private InstanceProvider categoryTabConverterProvider;

  private InstanceProvider cacheProvider;

  private InstanceProvider deviceConfigProvider;

  private InstanceProvider campaignsDataSourceProvider;

  private InstanceProvider roomCampaignConverterProvider;

  private InstanceProvider watchdogProvider;

  private InstanceProvider solnoMexExperimentsProvider;

  private InstanceProvider contentProvider;

  private InstanceProvider dispatchersProvider;

  private InstanceProvider plusExclusiveConfigProvider;

  @Override
  public final Object get() {
    // Providers are read in constructor parameter order and cast to the expected types; a provider
    // returning another type throws ClassCastException. For example, watchdogProvider must yield a
    // SignOnProfile and solnoMexExperimentsProvider a MyLoungeExperimentsProvider.
    return new SolnoMexDataSource((SolnoMexApi) apiProvider.get(), (ReminderDataStore) reminderDataStoreProvider.get(), (CategoryTabConverter) categoryTabConverterProvider.get(), (Cache) cacheProvider.get(), (DeviceConfig) deviceConfigProvider.get(), (CampaignsDataSource) campaignsDataSourceProvider.get(), (RoomCampaignConverter) roomCampaignConverterProvider.get(), (SignOnProfile) watchdogProvider.get(), (MyLoungeExperimentsProvider) solnoMexExperimentsProvider.get(), (MyLoungeContentProvider) contentProvider.get(), (DispatcherProvider) dispatchersProvider.get(), (PlusExclusiveConfig) plusExclusiveConfigProvider.get());
  }
}
