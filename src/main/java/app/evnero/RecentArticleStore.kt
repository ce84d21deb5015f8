package app.evnero

import androidx.room.RoomDatabase as ParcelableBrandFilter
import app.database.DaoInsertAdapter as EntityInsertAdapter
import app.ui.compose.MultiActionSemanticsHandler
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.measurement.internal.B_2
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

class RecentArticleStore(val database: ParcelableBrandFilter) {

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

}
