/*
 * Defines and checks the on-disk schema of a Room database at version 22 with six tables.
 * createAllTables builds the tables and stamps the identity hash into room_master_table, and
 * dropAllTables removes them. onValidateSchema rebuilds the expected layout of each table in
 * memory and compares it with what TableInfo.read finds on the connection. Room drives these
 * hooks: a new database gets createAllTables, migrations are bracketed by onPreMigrate and
 * onPostMigrate, and onOpen passes each opened connection to the database object. The CREATE
 * statements, the column maps and the hash must change together, because any table whose columns
 * differ makes validation fail.
 */
package app.database.migrations

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import de.fenrorel.lounge.data.room.LoungeDatabase_Impl

// Room open delegate for the lounge database: creates, drops and validates the schema of version 22.
class LoungeSchemaCallback(
    val database: LoungeDatabase_Impl,
) : RoomOpenDelegate(
    22,
    "2da65fa99ad663cbf85f148f5a3dbb0b",
    "048f6ed7208050c4b8cfd2c7ddbb7fdf",
) {
    // Creates all tables and records the identity hash in the master table.
    override fun createAllTables(connection: SQLiteConnection) {
        // Every CREATE uses IF NOT EXISTS, so running this on a database that already has a table
        // leaves that table as it is, even if its columns differ; only onValidateSchema would
        // notice such a difference. The column types and NOT NULL flags here are exactly what the
        // campaigns column map in onValidateSchema expects.
        val statement0 = "CREATE TABLE IF NOT EXISTS `campaigns` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `banner_text` TEXT, `image_default` TEXT, `image_wide` TEXT, `image_1x1` TEXT, `image_1x2` TEXT, `image_2x1` TEXT, `image_2x2` TEXT, `discount_prefix` TEXT, `discount_value` TEXT, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `delivery_promise_type` TEXT, `is_hidden` INTEGER, `has_logo` INTEGER, PRIMARY KEY(`identifier`))"
        connection.execSQL(statement0)
        // All four campaign_reminders columns are NOT NULL, matching the four Column entries with
        // notNull true in onValidateSchema.
        val statement1 = "CREATE TABLE IF NOT EXISTS `campaign_reminders` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `reminder_job_id` INTEGER NOT NULL, PRIMARY KEY(`identifier`))"
        connection.execSQL(statement1)
        val statement2 = "CREATE TABLE IF NOT EXISTS `collections` (`identifier` TEXT NOT NULL, `update_date` INTEGER NOT NULL, `objects` TEXT NOT NULL, PRIMARY KEY(`identifier`))"
        connection.execSQL(statement2)
        // cart_items is keyed by simple_sku alone, so a second row with the same simple_sku breaks
        // the primary key unless the insert resolves conflicts. The quantity column and both price
        // columns may not be null.
        val statement3 = "CREATE TABLE IF NOT EXISTS `cart_items` (`simple_sku` TEXT NOT NULL, `config_sku` TEXT, `color_name` TEXT, `image_url` TEXT, `quantity` INTEGER NOT NULL, `title` TEXT, `sale_price` INTEGER NOT NULL, `original_price` INTEGER NOT NULL, `size` TEXT, `brand_name` TEXT, `campaign_name` TEXT, `status` TEXT, PRIMARY KEY(`simple_sku`))"
        connection.execSQL(statement3)
        // Unlike the other tables, cart_metadata declares its key `_id` last. Its place in the
        // statement does not matter for validation, which matches columns by name, but `_id` must
        // keep primary key position 1 there.
        val statement4 = "CREATE TABLE IF NOT EXISTS `cart_metadata` (`total_items` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `cart_type` TEXT, `is_cart_from_unreserved_state` INTEGER NOT NULL, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))"
        connection.execSQL(statement4)
        // recent_articles keeps sale_price and original_price as nullable TEXT beside the NOT NULL
        // INTEGER columns sale_price_in_cents and original_price_in_cents. A row insert must
        // supply the integer pair even when the text values are absent, since neither has a
        // default.
        val statement5 = "CREATE TABLE IF NOT EXISTS `recent_articles` (`sku` TEXT NOT NULL, `title` TEXT, `brand_code` TEXT, `brand_name` TEXT, `campaign_name` TEXT, `campaign_id` TEXT, `sale_price` TEXT, `original_price` TEXT, `show_from_price_prefix` INTEGER, `color_name` TEXT, `image_url` TEXT, `image_alt_text` TEXT, `stock_status` INTEGER, `time_seen` INTEGER NOT NULL, `is_unisex` INTEGER, `is_one_size` INTEGER NOT NULL, `one_size_simple` TEXT, `was_in_cart` INTEGER, `loyalty_benefit_type` TEXT, `original_price_in_cents` INTEGER NOT NULL, `sale_price_in_cents` INTEGER NOT NULL, `gender` TEXT, `simple_size_availability` TEXT, `is_sustainable` INTEGER, PRIMARY KEY(`sku`))"
        connection.execSQL(statement5)
        // room_master_table is not one of the six entity tables: dropAllTables leaves it alone and
        // onValidateSchema does not check it, so only its single row is rewritten by the next
        // statement.
        val statement6 = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        connection.execSQL(statement6)
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row, which is
        // overwritten on each run. The hash literal must match the first hash passed to RoomOpenDelegate above,
        // so a schema change has to update both.
        val statement7 = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2da65fa99ad663cbf85f148f5a3dbb0b')"
        connection.execSQL(statement7)
    }

    // Drops all tables of the schema.
    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops run in the same order as the creates. No foreign keys are declared in this schema,
        // so the order does not decide whether a drop succeeds. IF EXISTS lets this run on a
        // partly created or empty database without error.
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

    /**
     * Nothing is seeded after creation, so a new database starts with all six tables empty.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    // Hands the opened connection to the database.
    override fun onOpen(connection: SQLiteConnection) {
        // This runs on every open, whether or not the schema was just created or migrated, so the
        // database object gets its invalidation tracker wired to this connection each time.
        database.initInvalidationTracker(connection)
    }

    /**
     * Left empty: nothing is restored after migrations, and checking the result is left to
     * onValidateSchema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears Room's full-text-search sync triggers before any migration step runs, so
        // migration statements work on tables without them. None of the six tables declared in
        // this schema is a full-text table.
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected table layouts with the ones found on the connection.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each table check follows the same four steps. It builds the expected column map, wraps
        // it with empty foreign key and index sets in a TableInfo, reads the actual TableInfo from
        // the connection, and returns a failed result on the first mismatch. Tables are checked in
        // a fixed order, so a broken campaigns table hides any problem in later tables until it is
        // fixed.
        val _columnsCampaigns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, declared type, notNull, primary key position, default
        // value and how the column was created. Position 1 marks identifier as the only key
        // column, while 0 on every other column means it is not part of the key.
        _columnsCampaigns.put("identifier", TableInfo.Column("identifier", "TEXT", true, 1, null, 1))
        _columnsCampaigns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCampaigns.put("banner_text", TableInfo.Column("banner_text", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_default", TableInfo.Column("image_default", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_wide", TableInfo.Column("image_wide", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_1x1", TableInfo.Column("image_1x1", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_1x2", TableInfo.Column("image_1x2", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_2x1", TableInfo.Column("image_2x1", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("image_2x2", TableInfo.Column("image_2x2", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("discount_prefix", TableInfo.Column("discount_prefix", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("discount_value", TableInfo.Column("discount_value", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, 1))
        _columnsCampaigns.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null, 1))
        _columnsCampaigns.put("delivery_promise_type", TableInfo.Column("delivery_promise_type", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("is_hidden", TableInfo.Column("is_hidden", "INTEGER", false, 0, null, 1))
        _columnsCampaigns.put("has_logo", TableInfo.Column("has_logo", "INTEGER", false, 0, null, 1))

        // Empty sets mean the table must have no foreign keys and no indices. An index added to
        // campaigns outside this schema would make the read TableInfo differ and fail validation.
        val _foreignKeysCampaigns: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCampaigns: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCampaigns: TableInfo = TableInfo("campaigns", _columnsCampaigns, _foreignKeysCampaigns, _indicesCampaigns)

        // TableInfo.read queries the live table through the connection. If campaigns is missing,
        // the read info has no columns, so the comparison below reports a mismatch instead of
        // throwing.
        val _existingCampaigns: TableInfo = TableInfo.read(connection, "campaigns")
        // Worked example: an older file whose campaigns table lacks has_logo reads back 15 columns
        // against the 16 expected here. The maps then differ and the method returns at once with
        // both layouts in the message.
        if (!_infoCampaigns.equals(_existingCampaigns)) {
            // The message names the table, then the entity class in parentheses, then the expected
            // and found layouts on separate lines, so the log shows which column differs.
            return RoomOpenDelegate.ValidationResult(false, "campaigns(de.fenrorel.lounge.solnomex.data.room.CampaignDataModel).\n Expected:\n" + _infoCampaigns + "\n Found:\n" + _existingCampaigns)
        }

        // Four columns, all with notNull true; identifier is the key at position 1, matching the
        // CREATE statement for campaign_reminders.
        val _columnsCampaignReminders: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCampaignReminders.put("identifier", TableInfo.Column("identifier", "TEXT", true, 1, null, 1))
        _columnsCampaignReminders.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCampaignReminders.put("start_time", TableInfo.Column("start_time", "INTEGER", true, 0, null, 1))
        _columnsCampaignReminders.put("reminder_job_id", TableInfo.Column("reminder_job_id", "INTEGER", true, 0, null, 1))

        val _foreignKeysCampaignReminders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCampaignReminders: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCampaignReminders: TableInfo = TableInfo("campaign_reminders", _columnsCampaignReminders, _foreignKeysCampaignReminders, _indicesCampaignReminders)

        val _existingCampaignReminders: TableInfo = TableInfo.read(connection, "campaign_reminders")
        if (!_infoCampaignReminders.equals(_existingCampaignReminders)) {
            return RoomOpenDelegate.ValidationResult(false, "campaign_reminders(de.fenrorel.lounge.reminder.data.room.CampaignReminder).\n Expected:\n" + _infoCampaignReminders + "\n Found:\n" + _existingCampaignReminders)
        }

        // objects is NOT NULL both in the CREATE statement and here. Relaxing it in only one place
        // would make validation of a newly created database fail, because the read column would
        // report a different notNull flag.
        val _columnsCollections: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCollections.put("identifier", TableInfo.Column("identifier", "TEXT", true, 1, null, 1))
        _columnsCollections.put("update_date", TableInfo.Column("update_date", "INTEGER", true, 0, null, 1))
        _columnsCollections.put("objects", TableInfo.Column("objects", "TEXT", true, 0, null, 1))

        val _foreignKeysCollections: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollections: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCollections: TableInfo = TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections)

        val _existingCollections: TableInfo = TableInfo.read(connection, "collections")
        if (!_infoCollections.equals(_existingCollections)) {
            return RoomOpenDelegate.ValidationResult(false, "collections(de.fenrorel.lounge.data.room.list.CollectionDataModel).\n Expected:\n" + _infoCollections + "\n Found:\n" + _existingCollections)
        }

        // These twelve columns hold INTEGER, NOT NULL prices, unlike the nullable TEXT prices of
        // recent_articles, so the two tables cannot share a column map even though several names
        // match.
        val _columnsCartItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCartItems.put("simple_sku", TableInfo.Column("simple_sku", "TEXT", true, 1, null, 1))
        _columnsCartItems.put("config_sku", TableInfo.Column("config_sku", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("color_name", TableInfo.Column("color_name", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("sale_price", TableInfo.Column("sale_price", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("original_price", TableInfo.Column("original_price", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("size", TableInfo.Column("size", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("brand_name", TableInfo.Column("brand_name", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("campaign_name", TableInfo.Column("campaign_name", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))

        val _foreignKeysCartItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCartItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCartItems: TableInfo = TableInfo("cart_items", _columnsCartItems, _foreignKeysCartItems, _indicesCartItems)

        val _existingCartItems: TableInfo = TableInfo.read(connection, "cart_items")
        if (!_infoCartItems.equals(_existingCartItems)) {
            return RoomOpenDelegate.ValidationResult(false, "cart_items(de.fenrorel.lounge.data.room.cart.CartItemDatabaseModel).\n Expected:\n" + _infoCartItems + "\n Found:\n" + _existingCartItems)
        }

        // The entries follow the CREATE order, with `_id` last. Map order is irrelevant to the
        // comparison, which matches columns by name.
        val _columnsCartMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCartMetadata.put("total_items", TableInfo.Column("total_items", "INTEGER", true, 0, null, 1))
        _columnsCartMetadata.put("expires_at", TableInfo.Column("expires_at", "INTEGER", true, 0, null, 1))
        _columnsCartMetadata.put("cart_type", TableInfo.Column("cart_type", "TEXT", false, 0, null, 1))
        _columnsCartMetadata.put("is_cart_from_unreserved_state", TableInfo.Column("is_cart_from_unreserved_state", "INTEGER", true, 0, null, 1))
        // `_id` is TEXT with primary key position 1 even though it comes last. Changing its type
        // or key status in the CREATE statement alone would fail here.
        _columnsCartMetadata.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))

        val _foreignKeysCartMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCartMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCartMetadata: TableInfo = TableInfo("cart_metadata", _columnsCartMetadata, _foreignKeysCartMetadata, _indicesCartMetadata)

        val _existingCartMetadata: TableInfo = TableInfo.read(connection, "cart_metadata")
        if (!_infoCartMetadata.equals(_existingCartMetadata)) {
            return RoomOpenDelegate.ValidationResult(false, "cart_metadata(de.fenrorel.lounge.data.room.cart.CartMetadataDatabaseModel).\n Expected:\n" + _infoCartMetadata + "\n Found:\n" + _existingCartMetadata)
        }

        // With 24 columns this is the largest table. Besides sku, only time_seen, is_one_size and
        // the two cents columns are NOT NULL.
        val _columnsRecentArticles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentArticles.put("sku", TableInfo.Column("sku", "TEXT", true, 1, null, 1))
        _columnsRecentArticles.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("brand_code", TableInfo.Column("brand_code", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("brand_name", TableInfo.Column("brand_name", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("campaign_name", TableInfo.Column("campaign_name", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("campaign_id", TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("sale_price", TableInfo.Column("sale_price", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("original_price", TableInfo.Column("original_price", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("show_from_price_prefix", TableInfo.Column("show_from_price_prefix", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("color_name", TableInfo.Column("color_name", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("image_alt_text", TableInfo.Column("image_alt_text", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("stock_status", TableInfo.Column("stock_status", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("time_seen", TableInfo.Column("time_seen", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("is_unisex", TableInfo.Column("is_unisex", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("is_one_size", TableInfo.Column("is_one_size", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("one_size_simple", TableInfo.Column("one_size_simple", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("was_in_cart", TableInfo.Column("was_in_cart", "INTEGER", false, 0, null, 1))
        _columnsRecentArticles.put("loyalty_benefit_type", TableInfo.Column("loyalty_benefit_type", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("original_price_in_cents", TableInfo.Column("original_price_in_cents", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("sale_price_in_cents", TableInfo.Column("sale_price_in_cents", "INTEGER", true, 0, null, 1))
        _columnsRecentArticles.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("simple_size_availability", TableInfo.Column("simple_size_availability", "TEXT", false, 0, null, 1))
        _columnsRecentArticles.put("is_sustainable", TableInfo.Column("is_sustainable", "INTEGER", false, 0, null, 1))

        val _foreignKeysRecentArticles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentArticles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentArticles: TableInfo = TableInfo("recent_articles", _columnsRecentArticles, _foreignKeysRecentArticles, _indicesRecentArticles)

        // This is the last table checked, so reaching this read means the five earlier tables all
        // matched.
        val _existingRecentArticles: TableInfo = TableInfo.read(connection, "recent_articles")
        if (!_infoRecentArticles.equals(_existingRecentArticles)) {
            return RoomOpenDelegate.ValidationResult(false, "recent_articles(de.fenrorel.lounge.data.room.recent.RecentArticleDataModel).\n Expected:\n" + _infoRecentArticles + "\n Found:\n" + _existingRecentArticles)
        }

        // Only reached when all six tables match, so null is passed as the message because there
        // is nothing to report.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
