/*
 * Wraps an already opened LoungeDatabase in an android.arch RoomDatabase, so the generated
 * campaign and collection DAOs can run on the same file. The constructor reads the file's version
 * through the wrapped database. It then sets up this instance from a copy of the androidx
 * configuration, with the framework open-helper factory and an empty migration container. Opening
 * only connects the invalidation tracker, and clearing tables is handed to the wrapped database.
 */
package de.fenrorel.lounge.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;

import de.fenrorel.lounge.data.room.campaign.CampaignDao;
import de.fenrorel.lounge.data.room.campaign.CampaignDao_Impl;
import de.fenrorel.lounge.data.room.list.CollectionDao;
import de.fenrorel.lounge.data.room.list.CollectionDao_Impl;

/**
 * The database file of a {@link LoungeDatabase} as the android.arch Room that the DAO _Impl classes of
 * this package are generated against. The given database is opened first, so it alone creates and
 * migrates the schema; this one opens the same file at the version found there.
 */
public final class LoungeArchDatabase extends RoomDatabase {
    private final LoungeDatabase database;
    private final int version;
    private volatile CampaignDao campaignDao;
    private volatile CollectionDao collectionDao;

    public LoungeArchDatabase(LoungeDatabase database, androidx.room.DatabaseConfiguration configuration) {
        this.database = database;
        // Opening the writable connection lets the wrapped database create or migrate the file
        // first. This helper's callback is given the same version, so it never sees a version
        // change.
        this.version = database.getOpenHelper().getWritableDatabase().getVersion();
        // The journal mode is mapped by enum name between the two Room APIs; a name that the older
        // enum lacks makes valueOf throw IllegalArgumentException.
        init(new DatabaseConfiguration(configuration.context, configuration.name, new FrameworkSQLiteOpenHelperFactory(),
                new MigrationContainer(), null, configuration.allowMainThreadQueries,
                JournalMode.valueOf(configuration.journalMode.name()), false, null));
    }

    public CampaignDao campaignDao() {
        // Built lazily without a lock, so two racing threads may each build a DAO, and the field
        // keeps whichever was written last.
        if (campaignDao == null) {
            campaignDao = new CampaignDao_Impl(this);
        }
        return campaignDao;
    }

    public CollectionDao collectionDao() {
        if (collectionDao == null) {
            collectionDao = new CollectionDao_Impl(this);
        }
        return collectionDao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Stores the open connection in the base class and starts invalidation
                        // tracking on it. onCreate and onUpgrade stay empty because the wrapped
                        // database has already built the schema.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only changes to these tables notify observers, and each name must match a table in the
        // file.
        return new InvalidationTracker(this, "campaigns", "campaign_reminders", "collections", "cart_items",
                "cart_metadata", "recent_articles");
    }

    @Override
    public void clearAllTables() {
        // Tables are emptied through the wrapped database's own Room instance, not through this
        // one.
        database.clearAllTables();
    }
}
