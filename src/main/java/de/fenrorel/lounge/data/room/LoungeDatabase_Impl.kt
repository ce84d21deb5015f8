/*
 * Room database implementation for six tables that wires up the DAOs, invalidation tracking and
 * the open delegate. Each DAO is built lazily, once, by DaoFactory with its own index, and is
 * returned by the accessor for its type. init has to run before getArchDatabase, because the arch
 * database is built from the configuration that init stores.
 */
package de.fenrorel.lounge.data.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.CollectionDao
import kotlin.reflect.KClass
import de.fenrorel.lounge.data.room.recent.RecentArticlesDao
import app.database.migrations.DaoFactory
import app.database.migrations.LoungeSchemaCallback
import de.fenrorel.lounge.data.room.reminder.CampaignReminderDao
import de.fenrorel.lounge.data.room.cart.CartDao
import app.campaign.store.CampaignDao

class LoungeDatabase_Impl : LoungeDatabase() {

    /**
     * The field names do not follow their DAO types. The accessors pick fields by type, so
     * campaignDao() reads this CampaignDao lazy, and collectionDao() reads the field named
     * campaignDao.
     */
    private val cartItemDao: Lazy<CampaignDao> = lazy(DaoFactory(this, 0) as () -> CampaignDao)

    private val reminderDao: Lazy<CampaignReminderDao> = lazy(DaoFactory(this, 1) as () -> CampaignReminderDao)

    private val campaignDao: Lazy<CollectionDao> = lazy(DaoFactory(this, 2) as () -> CollectionDao)

    private val recentArticleDao: Lazy<CartDao> = lazy(DaoFactory(this, 3) as () -> CartDao)

    private val collectionDao: Lazy<RecentArticlesDao> = lazy(DaoFactory(this, 4) as () -> RecentArticlesDao)

    /**
     * Set by init and null before it; reading archDatabaseInstance while this is still null fails
     * on the !!.
     */
    private var configuration: DatabaseConfiguration? = null

    /** The same file as android.arch Room, for the DAO _Impl classes generated against it; opened after this one. */
    private val archDatabaseInstance: LoungeArchDatabase by lazy { LoungeArchDatabase(this, configuration!!) }

    override fun getArchDatabase(): LoungeArchDatabase = archDatabaseInstance

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        this.configuration = configuration
    }

    override fun clearAllTables() {
        // Clears the same six tables that createInvalidationTracker watches, so a new table has to
        // be added to both lists.
        super.performClear(false, "campaigns", "campaign_reminders", "collections", "cart_items", "cart_metadata", "recent_articles")
    }

    /** The open delegate's onOpen: starts tracking table changes on the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, which matches the empty set of required spec classes
        // below.
        return mutableListOf()
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because there are no views or shadow tables, so only the six named
        // tables are tracked.
        val map = LinkedHashMap<String, String>()
        val shadowTablesMap = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(
            this,
            map,
            shadowTablesMap,
            "campaigns",
            "campaign_reminders",
            "collections",
            "cart_items",
            "cart_metadata",
            "recent_articles"
        )
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        return LoungeSchemaCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    /**
     * Each DAO is registered with an empty list, which declares that none of them needs a type
     * converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        map.put(CampaignDao::class, emptyList<KClass<*>>())
        map.put(CampaignReminderDao::class, emptyList<KClass<*>>())
        map.put(CollectionDao::class, emptyList<KClass<*>>())
        map.put(CartDao::class, emptyList<KClass<*>>())
        map.put(RecentArticlesDao::class, emptyList<KClass<*>>())
        return map
    }

    override fun campaignDao(): CampaignDao {
        return cartItemDao.value
    }

    override fun campaignReminderDao(): CampaignReminderDao {
        return reminderDao.value
    }

    override fun collectionDao(): CollectionDao {
        return campaignDao.value
    }

    override fun cartDao(): CartDao {
        return recentArticleDao.value
    }

    override fun recentArticlesDao(): RecentArticlesDao {
        return collectionDao.value
    }
}
