/*
 * Two static setters that write a data source and a reminder store straight into a
 * CategoryTabPresenter's fields, with no checks. CategoryTabPresenter_Factory.get calls them after
 * the base-class setters.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import de.fenrorel.lounge.solnomex.domain.CampaignReminderDataStore;
import de.fenrorel.lounge.solnomex.domain.SolnoMexDataSource;

public final class CategoryTabPresenter_MembersInjector {

    public static void injectSolnoMexDataSource(CategoryTabPresenter instance, SolnoMexDataSource solnoMexDataSource) {
        instance.solnoMexDataSource = solnoMexDataSource;
    }

    public static void injectReminderDataStore(CategoryTabPresenter instance,
                                               CampaignReminderDataStore reminderDataStore) {
        instance.reminderDataStore = reminderDataStore;
    }
}
