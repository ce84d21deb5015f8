/*
 * Creates RecentArticlesDataSource objects for Dagger from two providers, one for a
 * LocalCampaignsDataSource and one for the LoungeDatabase. The static create() only wraps them in
 * a new factory.
 */
package de.fenrorel.lounge.recent;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource;

import javax.inject.Provider;

public final class RecentArticlesDataSource_Factory implements Factory<RecentArticlesDataSource> {
  private final Provider<LocalCampaignsDataSource> localCampaignsDataSourceProvider;

  private final Provider<LoungeDatabase> databaseProvider;

  public RecentArticlesDataSource_Factory(
      Provider<LocalCampaignsDataSource> localCampaignsDataSourceProvider,
      Provider<LoungeDatabase> databaseProvider) {
    this.localCampaignsDataSourceProvider = localCampaignsDataSourceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentArticlesDataSource get() {
    // Each call asks both providers again and constructs a new data source. The factory caches
    // nothing, so any reuse of the database or campaign source comes from the providers.
    return new RecentArticlesDataSource(localCampaignsDataSourceProvider.get(),
        databaseProvider.get());
  }

  public static RecentArticlesDataSource_Factory create(
      Provider<LocalCampaignsDataSource> localCampaignsDataSourceProvider,
      Provider<LoungeDatabase> databaseProvider) {
    return new RecentArticlesDataSource_Factory(localCampaignsDataSourceProvider, databaseProvider);
  }
}
