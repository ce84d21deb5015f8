/*
 * Opens the SQLite database file lorrovia.db at schema version 10 and hands each lifecycle
 * callback to CoroutineBuilders.runBlocking. Creation, downgrade and upgrade each wrap a different
 * runner object around the same database and this helper, so a runner can reach the migrations
 * list through the helper. The old and new version numbers given to onDowngrade and onUpgrade are
 * not passed on to the runners.
 */
package app.db.migration;

import app.campaigns.MigrationStep;

import app.collections.CollectionHelpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import coroutines.CoroutineBuilders;

public final class LorroviaDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Seven steps built from the numbers 0 through 6; the list is public so the runners, which
     * receive this helper, can read it.
     */
    public final List<MigrationStep> migrations = CollectionHelpers.listOf(new MigrationStep[]{
            new MigrationStep(5),
            new MigrationStep(4),
            new MigrationStep(0),
            new MigrationStep(6),
            new MigrationStep(2),
            new MigrationStep(3),
            new MigrationStep(1)});

    public LorroviaDatabaseHelper(Context context) {
        // SQLiteOpenHelper compares this version 10 with the version stored in the file to decide
        // whether onCreate, onUpgrade or onDowngrade is called.
        super(context, "lorrovia.db", null, 10);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        CoroutineBuilders.runBlocking(new MigrationStepRunner(db, this, null));
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CoroutineBuilders.runBlocking(new AllMigrationsRunner(db, this, null));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CoroutineBuilders.runBlocking(new AllMigrationsRunnerAlt(db, this, null));
    }
}
