/*
 * Reads and clears rows of the campaigns table through Room's blocking connection helper. The
 * query is wrapped in a Single, so it runs only on subscription, and maps each result row to a
 * CampaignDataModel through readCampaign. readCampaign finds every column by name, so the table's
 * column order does not matter.
 */
package app.campaign.store

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import de.fenrorel.lounge.solnomex.data.room.CampaignColumns
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import io.reactivex.rxjava3.core.Single

/**
 * The campaigns DAO over the program's database (the campaigns table of LoungeSchemaCallback);
 * every value is bound as a parameter.
 */
class CampaignDao_Impl(database: RoomDatabase) : CampaignDao(database) {

    override fun queryCampaignsByIdentifiers(identifiers: List<String>): Single<List<CampaignDataModel>> = Single.fromCallable {
        // One placeholder per identifier, so three identifiers give "IN (?,?,?)" and are bound at
        // positions 1 to 3.
        val sql = "SELECT * FROM campaigns WHERE identifier IN (" + identifiers.joinToString(",") { "?" } + ")"
        // The flags open a read-only connection outside a transaction.
        performBlocking(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                identifiers.forEachIndexed { index, identifier -> statement.bindText(index + 1, identifier) }
                val result = ArrayList<CampaignDataModel>()
                // step() returns true while a row is available, so the loop ends after the last
                // row.
                while (statement.step()) {
                    result.add(readCampaign(statement))
                }
                result
            }
        }
    }

    override fun clearCampaigns() {
        // The flags ask for a writable connection inside a transaction.
        performBlocking(database, false, true) { connection ->
            connection.prepare("DELETE FROM campaigns").use { it.step() }
        }
    }

    private fun readCampaign(statement: SQLiteStatement): CampaignDataModel {
        // SQL NULL becomes null in both helpers; flag reads any nonzero integer as true, so 0 is
        // false and 1 is true.
        fun text(column: String): String? = getColumnIndexOrThrow(statement, column).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun flag(column: String): Boolean? = getColumnIndexOrThrow(statement, column).let { if (statement.isNull(it)) null else statement.getLong(it) != 0L }
        // The arguments are positional, so their order must follow CampaignDataModel's constructor
        // parameters.
        return CampaignDataModel(
            statement.getText(getColumnIndexOrThrow(statement, CampaignColumns.IDENTIFIER)),
            statement.getText(getColumnIndexOrThrow(statement, CampaignColumns.NAME)),
            text(CampaignColumns.BANNER_TEXT),
            text(CampaignColumns.IMAGE_DEFAULT),
            text(CampaignColumns.IMAGE_WIDE),
            text(CampaignColumns.IMAGE_1X1),
            text(CampaignColumns.IMAGE_1X2),
            text(CampaignColumns.IMAGE_2X1),
            text(CampaignColumns.IMAGE_2X2),
            text(CampaignColumns.DISCOUNT_PREFIX),
            text(CampaignColumns.DISCOUNT_VALUE),
            statement.getLong(getColumnIndexOrThrow(statement, CampaignColumns.START_DATE)),
            statement.getLong(getColumnIndexOrThrow(statement, CampaignColumns.END_DATE)),
            text(CampaignColumns.DELIVERY_PROMISE_TYPE),
            flag(CampaignColumns.IS_HIDDEN),
            flag(CampaignColumns.HAS_LOGO)
        )
    }
}
