package app.database.migrations;

import de.fenrorel.lounge.data.room.LoungeDatabase_Impl;

import app.campaign.store.CampaignDao;
import app.database.CollectionDao;
import entity.EntityDao;
import app.evnero.RecentArticleStore;
import app.reminder2.SessionState;

import functions.Function0;

/**
 * Builds a new store object on every invoke(), choosing the type from variant.
 */
public final class DaoFactory implements Function0 {
    public final int variant;
    public final LoungeDatabase_Impl database;

    public DaoFactory(LoungeDatabase_Impl database, int i) {
        this.variant = i;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Only 0 to 3 are matched explicitly; any other value, including negatives, yields a
        // RecentArticleStore.
        switch (this.variant) {
            case 0:
                return new CampaignDao(this.database);
            case 1:
                return new SessionState(this.database);
            case 2:
                return new CollectionDao(this.database);
            case 3:
                return new EntityDao(this.database);
            default:
                return new RecentArticleStore(this.database);
        }
    }
}
