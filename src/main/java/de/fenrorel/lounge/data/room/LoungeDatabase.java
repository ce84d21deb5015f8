package de.fenrorel.lounge.data.room;

import androidx.room.RoomDatabase;

import de.fenrorel.lounge.data.room.list.CollectionDao;

import de.fenrorel.lounge.data.room.recent.RecentArticlesDao;

import de.fenrorel.lounge.data.room.campaign.CampaignDao;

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
}
