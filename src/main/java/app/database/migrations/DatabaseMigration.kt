/*
 * Runs the SQL for one Room schema migration, with the branch chosen by variant rather than by the
 * version pair; the constructor only passes startVersion and endVersion on to Migration, and
 * migrate never reads them. Most variants add nullable or defaulted columns to recent_articles,
 * campaigns or the cart tables. Variants 2, 7 and 9 rebuild a table by create, copy, drop and
 * rename, and variants 14 to 16 create base tables. Several variants read columns that other
 * variants add, so those other variants must have run first.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Database schema migration; [variant] selects which set of statements runs. */
class DatabaseMigration(startVersion: Int, endVersion: Int, private val variant: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Any variant outside 0 to 19, including a negative one, falls into the else branch and
        // adds campaigns.has_logo.
        when (variant) {
            0 -> db.execSQL("""
                ALTER TABLE `campaigns` ADD COLUMN `delivery_promise_type` TEXT DEFAULT NULL
                """)
            // Each ALTER is its own execSQL call because execSQL runs one statement. SQLite
            // accepts a NOT NULL column on ADD COLUMN only with a non-null default, so existing
            // rows get is_one_size = 0 and one_size_simple = NULL.
            1 -> {
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `is_one_size` INTEGER NOT NULL DEFAULT 0
                """)
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `one_size_simple` TEXT DEFAULT NULL
                """)
            }
            // Rebuilds campaigns by create, copy, drop and rename. The INSERT has no column list,
            // so values map by position, and the SELECT order must match the CREATE order.
            // delivery_promise_type, is_hidden and has_logo must already exist in the old table,
            // added by variant 0, variant 18 and the else branch, or the copy fails.
            2 -> {
                db.execSQL("""
            CREATE TABLE `campaigns_new` (
                `identifier` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `banner_text` TEXT,
                `image_default` TEXT,
                `image_wide` TEXT,
                `image_1x1` TEXT,
                `image_1x2` TEXT,
                `image_2x1` TEXT,
                `image_2x2` TEXT,
                `discount_prefix` TEXT,
                `discount_value` TEXT,
                `start_date` INTEGER NOT NULL,
                `end_date` INTEGER NOT NULL,
                `is_hidden` INTEGER DEFAULT 0,
                `has_logo` INTEGER DEFAULT 0,
                `delivery_promise_type` TEXT DEFAULT NULL,
                PRIMARY KEY(`identifier`));
                """)
                db.execSQL("""
            INSERT INTO `campaigns_new` 
            SELECT `identifier`,
                `name`,
                `banner_text`,
                `image_default`,
                `image_wide`,
                `image_1x1`,
                `image_1x2`,
                `image_2x1`,
                `image_2x2`,
                `discount_prefix`,
                `discount_value`,
                `start_date`,
                `end_date`,
                `is_hidden`,
                `has_logo`,
                `delivery_promise_type` FROM `campaigns`;
                """)
                // The drop comes only after the copy, so the rows already live in campaigns_new.
                // The rename then gives the table back its old name.
                db.execSQL("""
                DROP TABLE `campaigns`;
                """)
                db.execSQL("""
                ALTER TABLE `campaigns_new` RENAME TO `campaigns`
                """)
            }
            // Old rows read 0 here, because an added NOT NULL column needs a non-null default.
            3 -> {
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `is_plus_early_access` INTEGER NOT NULL DEFAULT 0
                """)
            }
            // Same pattern as variant 3, but neither rebuild in variant 7 nor variant 9 lists
            // is_from_showstopper, so it is not copied.
            4 -> {
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `is_from_showstopper` INTEGER NOT NULL DEFAULT 0
                """)
            }
            // Worked case: a row stored before this variant ends with 0 in both price columns and
            // NULL in gender, simple_size_availability and is_sustainable. is_sustainable stays
            // nullable.
            5 -> {
                db.execSQL("""
                 ALTER TABLE `recent_articles` ADD COLUMN `original_price_in_cents` INTEGER NOT NULL DEFAULT 0;
                 """)
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `sale_price_in_cents` INTEGER NOT NULL DEFAULT 0;
                """)
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `gender` TEXT DEFAULT NULL;
                """)
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `simple_size_availability` TEXT DEFAULT NULL;
                """)
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `is_sustainable` INTEGER DEFAULT NULL;
                """)
            }
            6 -> {
                db.execSQL("""
                 ALTER TABLE `recent_articles` ADD COLUMN `brand_code` TEXT DEFAULT NULL;
                 """)
            }
            // Rebuilds recent_articles with the 23 listed columns. Any other old column is not
            // copied and disappears with the DROP. The new definitions keep the NOT NULL flags but
            // have no DEFAULT clauses.
            7 -> {
                db.execSQL("""
            CREATE TABLE `recent_articles_new` (
                `sku` TEXT NOT NULL, 
                `title` TEXT, 
                `brand_code` TEXT, 
                `brand_name` TEXT, 
                `campaign_name` TEXT, 
                `campaign_id` TEXT, 
                `sale_price` TEXT, 
                `original_price` TEXT, 
                `show_from_price_prefix` INTEGER, 
                `color_name` TEXT, 
                `image_url` TEXT, 
                `stock_status` INTEGER, 
                `time_seen` INTEGER NOT NULL, 
                `is_unisex` INTEGER, 
                `is_one_size` INTEGER NOT NULL, 
                `one_size_simple` TEXT, 
                `was_in_cart` INTEGER, 
                `is_plus_early_access` INTEGER NOT NULL, 
                `original_price_in_cents` INTEGER NOT NULL, 
                `sale_price_in_cents` INTEGER NOT NULL, 
                `gender` TEXT, 
                `simple_size_availability` TEXT, 
                `is_sustainable` INTEGER, 
                PRIMARY KEY(`sku`));
                """)
                // This is a positional copy. The SELECT reads columns created or added by variants
                // 16, 1, 3, 5, 6, 17 and 19, so all of them must have run earlier, or SQLite
                // rejects the unknown column.
                db.execSQL("""
            INSERT INTO `recent_articles_new` 
            SELECT `sku`, 
                `title`, 
                `brand_code`, 
                `brand_name`, 
                `campaign_name`, 
                `campaign_id`, 
                `sale_price`, 
                `original_price`, 
                `show_from_price_prefix`, 
                `color_name`, 
                `image_url`, 
                `stock_status`, 
                `time_seen`, 
                `is_unisex`, 
                `is_one_size`, 
                `one_size_simple`, 
                `was_in_cart`, 
                `is_plus_early_access`, 
                `original_price_in_cents`, 
                `sale_price_in_cents`, 
                `gender`, 
                `simple_size_availability`, 
                `is_sustainable` FROM `recent_articles`;
                """)
                db.execSQL("""
                DROP TABLE `recent_articles`;
                """)
                db.execSQL("""
                ALTER TABLE `recent_articles_new` RENAME TO `recent_articles`
                """)
            }
            // Variant 9's copy reads this column, so this variant must run before it.
            8 -> {
                db.execSQL("""
                 ALTER TABLE `recent_articles` ADD COLUMN `loyalty_benefit_type` TEXT DEFAULT NULL;
                 """)
            }
            // Same rebuild as variant 7, except that loyalty_benefit_type takes the 18th slot.
            // is_plus_early_access is left out, so its values are lost with the old table.
            9 -> {
                db.execSQL("""
            CREATE TABLE `recent_articles_new` (
                `sku` TEXT NOT NULL, 
                `title` TEXT, 
                `brand_code` TEXT, 
                `brand_name` TEXT, 
                `campaign_name` TEXT, 
                `campaign_id` TEXT, 
                `sale_price` TEXT, 
                `original_price` TEXT, 
                `show_from_price_prefix` INTEGER, 
                `color_name` TEXT, 
                `image_url` TEXT, 
                `stock_status` INTEGER, 
                `time_seen` INTEGER NOT NULL, 
                `is_unisex` INTEGER, 
                `is_one_size` INTEGER NOT NULL, 
                `one_size_simple` TEXT, 
                `was_in_cart` INTEGER, 
                `loyalty_benefit_type` TEXT,
                `original_price_in_cents` INTEGER NOT NULL, 
                `sale_price_in_cents` INTEGER NOT NULL, 
                `gender` TEXT, 
                `simple_size_availability` TEXT, 
                `is_sustainable` INTEGER, 
                PRIMARY KEY(`sku`));
                """)
                // loyalty_benefit_type must stay 18th here, matching its slot in
                // recent_articles_new.
                db.execSQL("""
            INSERT INTO `recent_articles_new` 
            SELECT `sku`, 
                `title`, 
                `brand_code`, 
                `brand_name`, 
                `campaign_name`, 
                `campaign_id`, 
                `sale_price`, 
                `original_price`, 
                `show_from_price_prefix`, 
                `color_name`, 
                `image_url`, 
                `stock_status`, 
                `time_seen`, 
                `is_unisex`, 
                `is_one_size`, 
                `one_size_simple`, 
                `was_in_cart`, 
                `loyalty_benefit_type`, 
                `original_price_in_cents`, 
                `sale_price_in_cents`, 
                `gender`, 
                `simple_size_availability`, 
                `is_sustainable` FROM `recent_articles`;
                """)
                db.execSQL("""
                DROP TABLE `recent_articles`;
                """)
                db.execSQL("""
                ALTER TABLE `recent_articles_new` RENAME TO `recent_articles`
                """)
            }
            // The DROP has no IF EXISTS, so this branch throws when campaign_info_table is absent.
            // The CREATE leaves an existing campaign_reminders as it is.
            10 -> {
                db.execSQL("DROP TABLE campaign_info_table")
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `campaign_reminders` (
                `identifier` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `start_time` INTEGER NOT NULL,
                `reminder_job_id` INTEGER NOT NULL,
                PRIMARY KEY(`identifier`))
                """)
            }
            // Extends the cart tables that variant 15 creates. Existing cart_metadata rows get
            // is_cart_from_unreserved_state = 0, while status and cart_type start as NULL.
            11 -> {
                db.execSQL("ALTER TABLE `cart_items` ADD COLUMN `status` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `cart_metadata` ADD COLUMN `cart_type` TEXT DEFAULT NULL")
                db.execSQL("""
                ALTER TABLE `cart_metadata` ADD COLUMN `is_cart_from_unreserved_state` INTEGER NOT NULL DEFAULT 0
                """)
            }
            // Neither rebuild in variant 7 nor variant 9 lists image_alt_text.
            12 -> {
                db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `image_alt_text` TEXT DEFAULT NULL
                """)
            }
            // Runs the same two statements as variant 10 and fails in the same way when
            // campaign_info_table is missing.
            13 -> {
                db.execSQL("DROP TABLE campaign_info_table")
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `campaign_reminders` (
                `identifier` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `start_time` INTEGER NOT NULL,
                `reminder_job_id` INTEGER NOT NULL,
                PRIMARY KEY(`identifier`))
                """)
            }
            // IF NOT EXISTS means an existing campaigns table is left unchanged, and columns such
            // as delivery_from are not added to it. special_timer, append_brand and
            // shorten_delivery are NOT NULL with no default, so every insert must supply them.
            14 -> {
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `campaigns` (
                `identifier` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `banner_text` TEXT,
                `image_default` TEXT,
                `image_wide` TEXT,
                `image_1x1` TEXT,
                `image_1x2` TEXT,
                `image_2x1` TEXT,
                `image_2x2` TEXT,
                `discount_prefix` TEXT,
                `discount_value` TEXT,
                `start_date` INTEGER NOT NULL,
                `end_date` INTEGER NOT NULL,
                `delivery_from` INTEGER,
                `delivery_to` INTEGER,
                `special_timer` INTEGER NOT NULL,
                `append_brand` INTEGER NOT NULL,
                `shorten_delivery` INTEGER NOT NULL,
                PRIMARY KEY(`identifier`))
                """)
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `collections` (
                `identifier` TEXT NOT NULL,
                `update_date` INTEGER NOT NULL,
                `objects` TEXT NOT NULL,
                PRIMARY KEY(`identifier`))
                """)
            }
            // Prices here are INTEGER NOT NULL, unlike the TEXT price columns in recent_articles.
            15 -> {
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `cart_items`
                (
                `simple_sku` TEXT NOT NULL,
                `config_sku` TEXT,
                `color_name` TEXT,
                `image_url` TEXT,
                `quantity` INTEGER NOT NULL,
                `title` TEXT,
                `sale_price` INTEGER NOT NULL,
                `original_price` INTEGER NOT NULL,
                `size` TEXT,
                `brand_name` TEXT,
                `campaign_name` TEXT,
                PRIMARY KEY(`simple_sku`)
                )
                """)
                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `cart_metadata`
                (`_id` TEXT NOT NULL,
                  `total_items` INTEGER NOT NULL,
                  `expires_at` INTEGER NOT NULL,
                  PRIMARY KEY(`_id`))
                """)
            }
            // Base recent_articles table without brand_code. Variants 17, 19, 1, 3, 5, 6, 8 and 12
            // add to it.
            16 -> db.execSQL("""
                CREATE TABLE IF NOT EXISTS `recent_articles` (
                `sku` TEXT NOT NULL,
                `title` TEXT,
                `brand_name` TEXT,
                `campaign_name` TEXT,
                `campaign_id` TEXT,
                `sale_price` TEXT,
                `original_price` TEXT,
                `show_from_price_prefix` INTEGER,
                `color_name` TEXT,
                `image_url` TEXT,
                `stock_status` INTEGER,
                `time_seen` INTEGER NOT NULL,
                PRIMARY KEY(`sku`))
                """)
            17 -> db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `is_unisex` INTEGER DEFAULT 0
                """)
            // Variant 2's copy reads both is_hidden and has_logo, the latter added by the else
            // branch.
            18 -> db.execSQL("""
                ALTER TABLE `campaigns` ADD COLUMN `is_hidden` INTEGER DEFAULT 0
                """)
            19 -> db.execSQL("""
                ALTER TABLE `recent_articles` ADD COLUMN `was_in_cart` INTEGER DEFAULT 0
                """)
            else -> db.execSQL("""
                ALTER TABLE `campaigns` ADD COLUMN `has_logo` INTEGER DEFAULT 0
                """)
        }
    }
}
