/*
 * Builds a PlusMembershipDataSource from eight providers. The constructor only stores them. Each
 * get call asks every provider once, casts each result to the matching parameter type and passes
 * them in a fixed order. Nothing is cached here, so repeated get calls construct separate data
 * sources.
 */
package de.fenrorel.lounge.plusmembership.data;

import dispatchers.DispatcherProvider;

import de.fenrorel.lounge.solnomex.data.CampaignDiscountCompliance;
import de.fenrorel.lounge.reminder.ReminderDataStore;

import plusapi.PlusMembershipApi;

import plusconverter.EducationalPagesConverter;
import plusconverter.MembershipPageConverter;
import plusconverter.PlusCampaignsConverter;

import v9.d_2;

public final class PlusMembershipDataSource_Factory implements d_2 {
  private d_2 plusMembershipApiProvider;

  private d_2 plusCampaignsApiProvider;

  private d_2 educationalPagesConverterProvider;

  private d_2 membershipPageConverterProvider;

  private d_2 plusCampaignsConverterProvider;

  /**
   * Its result is cast to CampaignDiscountCompliance, so this provider must supply that type
   * whatever its name suggests.
   */
  private d_2 isCampaignDiscountCompliantProvider;

  private d_2 reminderDataStoreProvider;

  private d_2 dispatchersProvider;

  public PlusMembershipDataSource_Factory(
      d_2 plusMembershipApiProvider,
      d_2 plusCampaignsApiProvider,
      d_2 educationalPagesConverterProvider,
      d_2 membershipPageConverterProvider,
      d_2 plusCampaignsConverterProvider,
      d_2 isCampaignDiscountCompliantProvider,
      d_2 reminderDataStoreProvider,
      d_2 dispatchersProvider) {
    // Storing alone defers every dependency lookup until get, so creating the factory calls none
    // of the providers.
    this.plusMembershipApiProvider = plusMembershipApiProvider;
    this.plusCampaignsApiProvider = plusCampaignsApiProvider;
    this.educationalPagesConverterProvider = educationalPagesConverterProvider;
    this.membershipPageConverterProvider = membershipPageConverterProvider;
    this.plusCampaignsConverterProvider = plusCampaignsConverterProvider;
    this.isCampaignDiscountCompliantProvider = isCampaignDiscountCompliantProvider;
    this.reminderDataStoreProvider = reminderDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the PlusMembershipDataSource constructor. Every field has the raw
    // type d_2, so swapping two providers in the factory's constructor call still compiles but
    // fails here with ClassCastException.
    return new PlusMembershipDataSource(
        (PlusMembershipApi) plusMembershipApiProvider.get(),
        (PlusCampaignsApi) plusCampaignsApiProvider.get(),
        (EducationalPagesConverter) educationalPagesConverterProvider.get(),
        (MembershipPageConverter) membershipPageConverterProvider.get(),
        (PlusCampaignsConverter) plusCampaignsConverterProvider.get(),
        (CampaignDiscountCompliance) isCampaignDiscountCompliantProvider.get(),
        (ReminderDataStore) reminderDataStoreProvider.get(),
        (DispatcherProvider) dispatchersProvider.get());
  }
}
