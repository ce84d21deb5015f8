package app.database.migrations

import androidx.room.RoomOpenDelegate.ValidationResult as G_2
import androidx.room.RoomOpenDelegate as H_2
import androidx.room.util.TableInfo.Column as i_2
import androidx.room.util.TableInfo as l_2
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as a_2
import androidx.sqlite.execSQL
import de.fenrorel.lounge.data.room.LoungeDatabase_Impl

// Room open delegate for the lounge database: creates, drops and validates the schema of version 22.
class LoungeSchemaCallback(
    val database: LoungeDatabase_Impl,
) : H_2(
    22,
    "2da65fa99ad663cbf85f148f5a3dbb0b",
    "048f6ed7208050c4b8cfd2c7ddbb7fdf",
) {
    // Creates all tables and records the identity hash in the master table.
    override fun createAllTables(connection: a_2) {
        // A second run leaves an existing table as it is, even if its columns are out of date,
        // because every statement here uses IF NOT EXISTS. A stale table is only caught later, by
        // the layout check in v.
        val statement0 = "CREATE TABLE IF NOT EXISTS `campaigns` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `banner_text` TEXT, `image_default` TEXT, `image_wide` TEXT, `image_1x1` TEXT, `image_1x2` TEXT, `image_2x1` TEXT, `image_2x2` TEXT, `discount_prefix` TEXT, `discount_value` TEXT, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `delivery_promise_type` TEXT, `is_hidden` INTEGER, `has_logo` INTEGER, PRIMARY KEY(`identifier`))"
        connection.execSQL(statement0)
        // The primary key is identifier, so only one reminder row can exist per identifier. A
        // second insert with the same identifier conflicts with the first row.
        val statement1 = "CREATE TABLE IF NOT EXISTS `campaign_reminders` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `reminder_job_id` INTEGER NOT NULL, PRIMARY KEY(`identifier`))"
        connection.execSQL(statement1)
        val statement2 = "CREATE TABLE IF NOT EXISTS `collections` (`identifier` TEXT NOT NULL, `update_date` INTEGER NOT NULL, `objects` TEXT NOT NULL, PRIMARY KEY(`identifier`))"
        connection.execSQL(statement2)
        // The primary key is simple_sku, so each simple_sku has at most one row. Its count is
        // carried in quantity instead of in duplicate rows.
        val statement3 = "CREATE TABLE IF NOT EXISTS `cart_items` (`simple_sku` TEXT NOT NULL, `config_sku` TEXT, `color_name` TEXT, `image_url` TEXT, `quantity` INTEGER NOT NULL, `title` TEXT, `sale_price` INTEGER NOT NULL, `original_price` INTEGER NOT NULL, `size` TEXT, `brand_name` TEXT, `campaign_name` TEXT, `status` TEXT, PRIMARY KEY(`simple_sku`))"
        connection.execSQL(statement3)
        // This table's only key is the TEXT column `_id`, which is declared last. Its entry in v
        // is also listed last.
        val statement4 = "CREATE TABLE IF NOT EXISTS `cart_metadata` (`total_items` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `cart_type` TEXT, `is_cart_from_unreserved_state` INTEGER NOT NULL, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))"
        connection.execSQL(statement4)
        // The primary key is sku, so seeing the same sku again cannot add a second row. The NOT
        // NULL columns here (time_seen, is_one_size and the two price_in_cents columns) must
        // always be supplied on insert.
        val statement5 = "CREATE TABLE IF NOT EXISTS `recent_articles` (`sku` TEXT NOT NULL, `title` TEXT, `brand_code` TEXT, `brand_name` TEXT, `campaign_name` TEXT, `campaign_id` TEXT, `sale_price` TEXT, `original_price` TEXT, `show_from_price_prefix` INTEGER, `color_name` TEXT, `image_url` TEXT, `image_alt_text` TEXT, `stock_status` INTEGER, `time_seen` INTEGER NOT NULL, `is_unisex` INTEGER, `is_one_size` INTEGER NOT NULL, `one_size_simple` TEXT, `was_in_cart` INTEGER, `loyalty_benefit_type` TEXT, `original_price_in_cents` INTEGER NOT NULL, `sale_price_in_cents` INTEGER NOT NULL, `gender` TEXT, `simple_size_availability` TEXT, `is_sustainable` INTEGER, PRIMARY KEY(`sku`))"
        connection.execSQL(statement5)
        // This table is created alongside the data tables but is not dropped in c. Its row
        // therefore survives a drop and recreate.
        val statement6 = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        connection.execSQL(statement6)
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row, which is
        // overwritten on each run. The hash literal must match the first hash passed to H_2 above,
        // so a schema change has to update both.
        val statement7 = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2da65fa99ad663cbf85f148f5a3dbb0b')"
        connection.execSQL(statement7)
    }

    // Drops all tables of the schema.
    override fun dropAllTables(connection: a_2) {
        // Only the six data tables are dropped, and all of their rows are lost. None declares a
        // foreign key, so the drop order does not matter.
        val statement0 = "DROP TABLE IF EXISTS `campaigns`"
        connection.execSQL(statement0)
        val statement1 = "DROP TABLE IF EXISTS `campaign_reminders`"
        connection.execSQL(statement1)
        val statement2 = "DROP TABLE IF EXISTS `collections`"
        connection.execSQL(statement2)
        val statement3 = "DROP TABLE IF EXISTS `cart_items`"
        connection.execSQL(statement3)
        val statement4 = "DROP TABLE IF EXISTS `cart_metadata`"
        connection.execSQL(statement4)
        val statement5 = "DROP TABLE IF EXISTS `recent_articles`"
        connection.execSQL(statement5)
    }

    override fun onCreate(connection: a_2) {
    }

    // Hands the opened connection to the database.
    override fun onOpen(connection: a_2) {
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: a_2) {
    }

    override fun onPreMigrate(connection: a_2) {
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected table layouts with the ones found on the connection.
    override fun onValidateSchema(connection: a_2): G_2 {
        // Each map in this method mirrors the matching CREATE TABLE statement in a. A column
        // added, renamed or changed in nullability there has to change here as well, or the check
        // for that table returns false.
        val _columnsCampaigns: MutableMap<String, i_2> = mutableMapOf()
        _columnsCampaigns.put("identifier", i_2("identifier", "TEXT", true, 1, null, 1))
        _columnsCampaigns.put("name", i_2("name", "TEXT", true, 0, null, 1))
        _columnsCampaigns.put("banner_text", i_2("banner_text", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_default", i_2("image_default", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_wide", i_2("image_wide", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_1x1", i_2("image_1x1", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_1x2", i_2("image_1x2", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_2x1", i_2("image_2x1", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_2x2", i_2("image_2x2", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("discount_prefix", i_2("discount_prefix", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("discount_value", i_2("discount_value", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("start_date", i_2("start_date", "INTEGER", true, 0, null, 1))
        _columnsCampaigns.put("end_date", i_2("end_date", "INTEGER", true, 0, null, 1))
        _columnsCampaigns.put("delivery_promise_type", i_2("delivery_promise_type", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("is_hidden", i_2("is_hidden", "INTEGER", false, 0, null, 1))
        _columnsCampaigns.put("has_logo", i_2("has_logo", "INTEGER", false, 0, null, 1))

        // These sets are empty because none of the CREATE statements declares a foreign key or an
        // index. Adding either to a table means keeping that table's sets in step.
        val _foreignKeysCampaigns: MutableSet<l_2.ForeignKey> = mutableSetOf()
        val _indicesCampaigns: MutableSet<l_2.Index> = mutableSetOf()
        val _infoCampaigns: l_2 = l_2("campaigns", _columnsCampaigns, _foreignKeysCampaigns, _indicesCampaigns)

        val _existingCampaigns: l_2 = l_2.read(connection, "campaigns")
        // Tables are checked in the order they are created. The first mismatch returns
        // immediately, so the tables after it are not compared.
        if (!_infoCampaigns.equals(_existingCampaigns)) {
            // The message holds both layouts, expected first and then found, so one failure report
            // shows the whole difference for that table.
            return G_2(false, "campaigns(de.fenrorel.lounge.solnomex.data.room.CampaignDataModel).\n Expected:\n" + _infoCampaigns + "\n Found:\n" + _existingCampaigns)
        }

        val _columnsCampaignReminders: MutableMap<String, i_2> = mutableMapOf()
        _columnsCampaignReminders.put("identifier", i_2("identifier", "TEXT", true, 1, null, 1))
        _columnsCampaignReminders.put("name", i_2("name", "TEXT", true, 0, null, 1))
        _columnsCampaignReminders.put("start_time", i_2("start_time", "INTEGER", true, 0, null, 1))
        _columnsCampaignReminders.put("reminder_job_id", i_2("reminder_job_id", "INTEGER", true, 0, null, 1))

        val _foreignKeysCampaignReminders: MutableSet<l_2.ForeignKey> = mutableSetOf()
        val _indicesCampaignReminders: MutableSet<l_2.Index> = mutableSetOf()
        val _infoCampaignReminders: l_2 = l_2("campaign_reminders", _columnsCampaignReminders, _foreignKeysCampaignReminders, _indicesCampaignReminders)

        // Only the table name is read back, so a table that has the right name but an extra column
        // still fails the comparison.
        val _existingCampaignReminders: l_2 = l_2.read(connection, "campaign_reminders")
        if (!_infoCampaignReminders.equals(_existingCampaignReminders)) {
            return G_2(false, "campaign_reminders(de.fenrorel.lounge.reminder.data.room.CampaignReminder).\n Expected:\n" + _infoCampaignReminders + "\n Found:\n" + _existingCampaignReminders)
        }

        val _columnsCollections: MutableMap<String, i_2> = mutableMapOf()
        _columnsCollections.put("identifier", i_2("identifier", "TEXT", true, 1, null, 1))
        _columnsCollections.put("update_date", i_2("update_date", "INTEGER", true, 0, null, 1))
        _columnsCollections.put("objects", i_2("objects", "TEXT", true, 0, null, 1))

        val _foreignKeysCollections: MutableSet<l_2.ForeignKey> = mutableSetOf()
        val _indicesCollections: MutableSet<l_2.Index> = mutableSetOf()
        val _infoCollections: l_2 = l_2("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections)

        val _existingCollections: l_2 = l_2.read(connection, "collections")
        if (!_infoCollections.equals(_existingCollections)) {
            return G_2(false, "collections(de.fenrorel.lounge.data.room.list.CollectionDataModel).\n Expected:\n" + _infoCollections + "\n Found:\n" + _existingCollections)
        }

        val _columnsCartItems: MutableMap<String, i_2> = mutableMapOf()
        _columnsCartItems.put("simple_sku", i_2("simple_sku", "TEXT", true, 1, null, 1))
        _columnsCartItems.put("config_sku", i_2("config_sku", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("color_name", i_2("color_name", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("image_url", i_2("image_url", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("quantity", i_2("quantity", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("title", i_2("title", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("sale_price", i_2("sale_price", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("original_price", i_2("original_price", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("size", i_2("size", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("brand_name", i_2("brand_name", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("campaign_name", i_2("campaign_name", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("status", i_2("status", "TEXT", false, 0, null, 1))

        val _foreignKeysCartItems: MutableSet<l_2.ForeignKey> = mutableSetOf()
        val _indicesCartItems: MutableSet<l_2.Index> = mutableSetOf()
        val _infoCartItems: l_2 = l_2("cart_items", _columnsCartItems, _foreignKeysCartItems, _indicesCartItems)

        val _existingCartItems: l_2 = l_2.read(connection, "cart_items")
        if (!_infoCartItems.equals(_existingCartItems)) {
            return G_2(false, "cart_items(de.fenrorel.lounge.data.room.cart.CartItemDatabaseModel).\n Expected:\n" + _infoCartItems + "\n Found:\n" + _existingCartItems)
        }

        // Five columns here match the five in the CREATE statement. Both INTEGER flags and counts
        // (total_items, is_cart_from_unreserved_state) are NOT NULL, while cart_type is nullable.
        val _columnsCartMetadata: MutableMap<String, i_2> = mutableMapOf()
        _columnsCartMetadata.put("total_items", i_2("total_items", "INTEGER", true, 0, null, 1))
        _columnsCartMetadata.put("expires_at", i_2("expires_at", "INTEGER", true, 0, null, 1))
        _columnsCartMetadata.put("cart_type", i_2("cart_type", "TEXT", false, 0, null, 1))
        _columnsCartMetadata.put("is_cart_from_unreserved_state", i_2("is_cart_from_unreserved_state", "INTEGER", true, 0, null, 1))
        _columnsCartMetadata.put("_id", i_2("_id", "TEXT", true, 1, null, 1))

        val _foreignKeysCartMetadata: MutableSet<l_2.ForeignKey> = mutableSetOf()
        val _indicesCartMetadata: MutableSet<l_2.Index> = mutableSetOf()
        val _infoCartMetadata: l_2 = l_2("cart_metadata", _columnsCartMetadata, _foreignKeysCartMetadata, _indicesCartMetadata)

        val _existingCartMetadata: l_2 = l_2.read(connection, "cart_metadata")
        if (!_infoCartMetadata.equals(_existingCartMetadata)) {
            return G_2(false, "cart_metadata(de.fenrorel.lounge.data.room.cart.CartMetadataDatabaseModel).\n Expected:\n" + _infoCartMetadata + "\n Found:\n" + _existingCartMetadata)
        }

        // This map has 24 entries, one for each column of recent_articles. Both the TEXT prices
        // and the in_cents prices are listed, with only the in_cents pair marked NOT NULL.
        val _columnsRecentArticles: MutableMap<String, i_2> = mutableMapOf()
        _columnsRecentArticles.put("sku", i_2("sku", "TEXT", true, 1, null, 1))
        _columnsRecentArticles.put("title", i_2("title", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("brand_code", i_2("brand_code", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("brand_name", i_2("brand_name", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("campaign_name", i_2("campaign_name", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("campaign_id", i_2("campaign_id", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("sale_price", i_2("sale_price", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("original_price", i_2("original_price", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("show_from_price_prefix", i_2("show_from_price_prefix", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("color_name", i_2("color_name", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("image_url", i_2("image_url", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("image_alt_text", i_2("image_alt_text", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("stock_status", i_2("stock_status", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("time_seen", i_2("time_seen", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("is_unisex", i_2("is_unisex", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("is_one_size", i_2("is_one_size", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("one_size_simple", i_2("one_size_simple", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("was_in_cart", i_2("was_in_cart", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("loyalty_benefit_type", i_2("loyalty_benefit_type", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("original_price_in_cents", i_2("original_price_in_cents", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("sale_price_in_cents", i_2("sale_price_in_cents", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("gender", i_2("gender", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("simple_size_availability", i_2("simple_size_availability", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("is_sustainable", i_2("is_sustainable", "INTEGER", false, 0, null, 1))

        val _foreignKeysRecentArticles: MutableSet<l_2.ForeignKey> = mutableSetOf()
        val _indicesRecentArticles: MutableSet<l_2.Index> = mutableSetOf()
        val _infoRecentArticles: l_2 = l_2("recent_articles", _columnsRecentArticles, _foreignKeysRecentArticles, _indicesRecentArticles)

        val _existingRecentArticles: l_2 = l_2.read(connection, "recent_articles")
        if (!_infoRecentArticles.equals(_existingRecentArticles)) {
            return G_2(false, "recent_articles(de.fenrorel.lounge.data.room.recent.RecentArticleDataModel).\n Expected:\n" + _infoRecentArticles + "\n Found:\n" + _existingRecentArticles)
        }

        // This point is reached only when all six tables matched, so a true result means every
        // data table was compared.
        return G_2(true, null)
    }
}
