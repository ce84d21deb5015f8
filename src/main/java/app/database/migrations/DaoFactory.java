/*
 * Creates one of five DAO implementations over a shared LoungeDatabase_Impl, chosen by the variant
 * fixed at construction. Each call to invoke builds a new instance, so two calls with the same
 * variant return two distinct DAOs. Callers receive an Object and must cast it to the type that
 * matches the variant.
 */
package app.database.migrations;

import de.fenrorel.lounge.data.room.LoungeDatabase_Impl;

import app.campaign.store.CampaignDao_Impl;
import app.database.CollectionDao;
import de.fenrorel.lounge.data.room.cart.CartDao_Impl;
import de.fenrorel.lounge.data.room.recent.RecentArticlesDao_Impl;
import de.fenrorel.lounge.data.room.reminder.CampaignReminderDao_Impl;

import functions.Function0;

public final class DaoFactory implements Function0 {
    public final int variant;
    public final LoungeDatabase_Impl database;

    public DaoFactory(LoungeDatabase_Impl database, int variant) {
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Only 0 to 3 are matched explicitly; any other value, including negatives, yields a
        // RecentArticlesDao_Impl.
        switch (this.variant) {
            case 0:
                return new CampaignDao_Impl(this.database);
            case 1:
                // Variants 1 and 3 and the default pass the database's getArchDatabase() result.
                // Variants 0 and 2 pass the LoungeDatabase_Impl itself.
                return new CampaignReminderDao_Impl(this.database.getArchDatabase());
            case 2:
                return new CollectionDao(this.database);
            case 3:
                return new CartDao_Impl(this.database.getArchDatabase());
            default:
                return new RecentArticlesDao_Impl(this.database.getArchDatabase());
        }
    }
}
