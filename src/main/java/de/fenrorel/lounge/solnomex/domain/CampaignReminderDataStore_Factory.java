/*
 * Builds a CampaignReminderDataStore by taking a LoungeDatabase and a ReminderScheduler from their
 * providers. The constructor only stores the providers. Each get() call asks both providers again,
 * so whether instances are shared depends on how the providers are scoped.
 */
package de.fenrorel.lounge.solnomex.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.solnomex.util.ReminderScheduler;

import javax.inject.Provider;

public final class CampaignReminderDataStore_Factory implements Factory<CampaignReminderDataStore> {
  private final Provider<LoungeDatabase> loungeDatabaseProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public CampaignReminderDataStore_Factory(Provider<LoungeDatabase> loungeDatabaseProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.loungeDatabaseProvider = loungeDatabaseProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public CampaignReminderDataStore get() {
    // The arguments follow the store's constructor order: database first, then scheduler.
    return new CampaignReminderDataStore(loungeDatabaseProvider.get(), reminderSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get() runs.
   */
  public static CampaignReminderDataStore_Factory create(Provider<LoungeDatabase> loungeDatabaseProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new CampaignReminderDataStore_Factory(loungeDatabaseProvider, reminderSchedulerProvider);
  }
}
