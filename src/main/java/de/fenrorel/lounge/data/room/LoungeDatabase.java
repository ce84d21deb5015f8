package de.fenrorel.lounge.data.room;

import androidx.room.RoomDatabase;

import app.database.CollectionDao;

import de.fenrorel.lounge.data.room.recent.RecentArticlesDao;

import app.campaign.store.CampaignDao;

import de.fenrorel.lounge.data.room.reminder.CampaignReminderDao;

import de.fenrorel.lounge.data.room.cart.CartDao;

/**
 * Room implements each abstract DAO accessor.
 */
public abstract class LoungeDatabase extends RoomDatabase {

    public abstract RecentArticlesDao recentArticlesDao();

    public abstract CampaignReminderDao campaignReminderDao();

    public abstract CartDao cartDao();

    public abstract CampaignDao campaignDao();

    public abstract CollectionDao collectionDao();

    /** The same file opened as android.arch Room, for the older DAOs of this package's subpackages. */
    public abstract LoungeArchDatabase getArchDatabase();
}
