/*
 * Describes one simple catalog article: its prices, its SKU, an optional filter name and value,
 * and its stock status. It writes these to an Android Parcel in declaration order.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.article.data.model.StockStatus
import app.parcel2.ParcelCreatorDispatcher

data class CatalogArticleSimpleUiModel(
    val originalPrice: Int,
    val sku: String,
    val salePrice: Int,
    val filterName: String?,
    val filterValue: String?,
    val stockStatus: StockStatus?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(originalPrice)
        parcel.writeString(sku)
        parcel.writeInt(salePrice)
        parcel.writeString(filterName)
        parcel.writeString(filterValue)
        // A null stock status becomes a lone 0. Otherwise a 1 and the status name follow.
        if (stockStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stockStatus.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorDispatcher<CatalogArticleSimpleUiModel>(16)
    }
}
