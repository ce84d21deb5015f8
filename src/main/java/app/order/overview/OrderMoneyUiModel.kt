/*
 * Parcelable money amount held as already-formatted text with its currency, possibly null.
 */
package app.order.overview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderMoneyUiModel(val priceWithCurrency: String?) : Parcelable
