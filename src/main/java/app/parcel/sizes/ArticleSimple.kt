/*
 * Holds one size variant of an article and writes it to an Android Parcel field by field. Each
 * nullable enum or nested field gets a leading 1 or 0 presence int, so the reading side must
 * consume exactly this sequence of values.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.article.data.model.StockStatus

data class ArticleSimple(
    val simpleSku: String,
    val name: String,
    val supplierSize: String?,
    val supplierSizeCountry: String?,
    val stockStatus: StockStatus?,

    /**
     * Amount of available entities for this article simple.
     */
    val availableQuantity: Int,
    val originalPrice: String?,
    val salePrice: String?,
    val isRecommendedSize: Boolean,
    val articleSimpleDeliveryPromise: ArticleDeliveryPromise?,
    val globalTradeNumber: String?,
    val filterValue: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(simpleSku)
        writeString(name)
        writeString(supplierSize)
        writeString(supplierSizeCountry)
        // The enum is written as its name string after the 1 flag, and a null status writes only
        // the 0 flag.
        if (stockStatus != null) {
            writeInt(1)
            writeString(stockStatus.name)
        } else {
            writeInt(0)
        }
        writeInt(availableQuantity)
        writeString(originalPrice)
        writeString(salePrice)
        // True is written as 1 and false as 0.
        writeInt((if (isRecommendedSize) 1 else 0))
        if (articleSimpleDeliveryPromise != null) {
            writeInt(1)
            // The promise writes its own fields inline into this same parcel, right after the 1
            // flag.
            articleSimpleDeliveryPromise.writeToParcel(dest, flags)
        } else {
            writeInt(0)
        }
        writeString(globalTradeNumber)
        writeString(filterValue)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(2) as Parcelable.Creator<ArticleSimple>
    }
}
