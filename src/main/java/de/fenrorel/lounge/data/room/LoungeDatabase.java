package de.fenrorel.lounge.data.room;

import androidx.room.RoomDatabase;

import app.database.CollectionDao;

import app.evnero.RecentArticleStore;

import app.campaign.store.CampaignDao;

import app.reminder2.SessionState;

import user.UserDao;

/**
 * Room implements each abstract DAO accessor; the returned DAO types differ from what the method
 * names suggest.
 */
public abstract class LoungeDatabase extends RoomDatabase {

    public abstract RecentArticleStore getBasketDao();

    public abstract SessionState getSizesDao();

    public abstract UserDao getUserDao();

    public abstract CampaignDao getCatalogDao();

    public abstract CollectionDao getArticlesDao();
}
