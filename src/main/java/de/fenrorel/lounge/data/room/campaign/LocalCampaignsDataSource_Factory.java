/*
 * Builds a new LocalCampaignsDataSource on every get call, fetching the LoungeDatabase from the
 * provider at that moment rather than caching it. create is a static shortcut for the constructor.
 */
package de.fenrorel.lounge.data.room.campaign;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.room.LoungeDatabase;

import javax.inject.Provider;

public final class LocalCampaignsDataSource_Factory implements Factory<LocalCampaignsDataSource> {
  private final Provider<LoungeDatabase> databaseProvider;

  public LocalCampaignsDataSource_Factory(Provider<LoungeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalCampaignsDataSource get() {
    return new LocalCampaignsDataSource(databaseProvider.get());
  }

  public static LocalCampaignsDataSource_Factory create(
      Provider<LoungeDatabase> databaseProvider) {
    return new LocalCampaignsDataSource_Factory(databaseProvider);
  }
}
