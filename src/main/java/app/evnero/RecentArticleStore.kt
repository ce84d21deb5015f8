package app.evnero

import androidx.room.RoomDatabase
import app.database.DaoInsertAdapter as EntityInsertAdapter
import app.ui.compose.MultiActionSemanticsHandler
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.measurement.internal.B_2
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import common.CartArticlesQuery
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.rxSingle

class RecentArticleStore(val database: RoomDatabase) {

    val lock = B_2(13)
    val dispatcher = EntityInsertAdapter(1, this)

    companion object {
        @JvmStatic
        fun toLoyaltyBenefitType(value: String): LoyaltyBenefitType {
            if (value == "EARLY_ACCESS") {
                return LoyaltyBenefitType.EARLY_ACCESS
            }
            if (value == "EXCLUSIVE") {
                return LoyaltyBenefitType.EXCLUSIVE
            }
            throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    /**
     * The result is cast to Number before narrowing to Int, so a non-numeric result throws here.
     */
    fun countForSku(sku: String, isWithRetailerExclusivity: Boolean): Int =
        (a2.H(database, MultiActionSemanticsHandler(sku, isWithRetailerExclusivity)) as Number).toInt()

    /**
     * Clears every row's was_in_cart flag (the cart is gone, so no row belongs to an expired cart).
     */
    fun clearRecentCartItems() {
        performBlocking(database, false, true) { connection ->
            // Only rows currently set to 1 are touched, so rows already at 0 are left
            // unchanged.
            val _stmt = connection.prepare("UPDATE recent_articles SET was_in_cart = 0 WHERE was_in_cart=1")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }

    /**
     * Every stored row, oldest first (the recently viewed repository reverses the list). The query
     * binds no values; the rows are read as CartArticlesQuery reads them, with no ids to bind.
     */
    fun getRecentArticlesList(): Single<List<RecentArticle>> =
        rxSingle(database.getQueryContext().minusKey(Job)) {
            performSuspending(database, true, false, CartArticlesQuery("SELECT * FROM recent_articles ORDER BY time_seen", emptyList(), 0, emptyList<String>(), this@RecentArticleStore))
        }

}
