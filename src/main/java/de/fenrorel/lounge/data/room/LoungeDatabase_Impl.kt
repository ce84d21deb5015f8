package de.fenrorel.lounge.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.CollectionDao
import kotlin.reflect.KClass
import app.evnero.RecentArticleStore
import app.database.migrations.DaoFactory
import app.database.migrations.LoungeSchemaCallback
import app.reminder2.SessionState
import scope.Scope2
import app.campaign.store.CampaignDao

class LoungeDatabase_Impl : LoungeDatabase() {

    /**
     * Each DAO is built on first getter call; Kotlin's default lazy is synchronized, so one
     * instance per database.
     */
    private val cartItemDao: Lazy<CampaignDao> = lazy(DaoFactory(this, 0))

    private val reminderDao: Lazy<SessionState> = lazy(DaoFactory(this, 1))

    private val campaignDao: Lazy<CollectionDao> = lazy(DaoFactory(this, 2))

    private val recentArticleDao: Lazy<Scope2> = lazy(DaoFactory(this, 3))

    private val collectionDao: Lazy<RecentArticleStore> = lazy(DaoFactory(this, 4))

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, so schema changes rely only on manual migrations.
        return mutableListOf()
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val map = LinkedHashMap<String, String>()
        val shadowTablesMap = LinkedHashMap<String, Set<String>>()
        // Only writes to these tables notify observers; names must match the schema's table names
        // exactly.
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
        // Schema creation, validation and open callbacks are delegated to this callback.
        return LoungeSchemaCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val set: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return set
    }

    /**
     * Every DAO is registered with an empty list: none requires a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        map.put(CampaignDao::class, emptyList<KClass<*>>())
        map.put(SessionState::class, emptyList<KClass<*>>())
        map.put(CollectionDao::class, emptyList<KClass<*>>())
        map.put(Scope2::class, emptyList<KClass<*>>())
        map.put(RecentArticleStore::class, emptyList<KClass<*>>())
        return map
    }

    override fun getCatalogDao(): CampaignDao {
        return cartItemDao.value
    }

    override fun getSizesDao(): SessionState {
        return reminderDao.value
    }

    override fun getArticlesDao(): CollectionDao {
        return campaignDao.value
    }

    override fun getUserDao(): Scope2 {
        return recentArticleDao.value
    }

    override fun getBasketDao(): RecentArticleStore {
        return collectionDao.value
    }
}
