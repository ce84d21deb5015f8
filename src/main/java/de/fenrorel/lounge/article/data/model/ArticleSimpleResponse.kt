/*
 * Holds one article simple as read from JSON, and lets it travel through Android Parcels. Moshi
 * maps the JSON keys sku, price, specialPrice, supplier_size, supplier_size_country,
 * delivery_promise and gtin onto constructor properties. filterName and filterValue keep their own
 * names and are exposed to ArticleInfo as title and description. writeToParcel and the companion
 * CREATOR must write and read the fields in the same order, and nullable enum and nested values
 * are preceded by an int flag. equals, hashCode and toString are written out by hand over all ten
 * properties, which gives this plain class value semantics.
 */
package de.fenrorel.lounge.article.data.model

import android.os.Parcel
import android.os.Parcelable
import app.article.ArticleInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class ArticleSimpleResponse(
    @Json(name = "sku") override val sku: String,
    @Json(name = "price") override val originalPrice: Int,
    @Json(name = "specialPrice") override val salePrice: Int,
    val filterName: String? = null,
    val filterValue: String? = null,
    override val stockStatus: StockStatus? = null,
    @Json(name = "supplier_size") val supplierSize: String? = null,
    @Json(name = "supplier_size_country") val supplierSizeCountry: String? = null,
    @Json(name = "delivery_promise") val articleSimpleDeliveryPromise: ArticleSimpleDeliveryPromiseResponse? = null,
    @Json(name = "gtin") val globalTradeNumber: String? = null
) :
    Parcelable,
    ArticleInfo {

    /**
     * title and description are plain aliases of filterName and filterValue, so both are null when
     * the JSON lacked those keys.
     */
    override val title
        get() = filterName

    override val description
        get() = filterValue

    /**
     * The field order here must match createFromParcel exactly. A parcel stores no field names, so
     * moving or adding a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeInt(originalPrice)
        dest.writeInt(salePrice)
        dest.writeString(filterName)
        dest.writeString(filterValue)
        // Presence flag: 0 means null, and 1 means the enum's name follows. Storing the name
        // rather than the ordinal means reordering constants is harmless, but renaming one makes
        // valueOf throw on read.
        if (stockStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(stockStatus.name)
        }
        dest.writeString(supplierSize)
        dest.writeString(supplierSizeCountry)
        // The same 0/1 flag is used here, after which the nested object writes its own fields
        // inline into this parcel with the same flags.
        if (articleSimpleDeliveryPromise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            articleSimpleDeliveryPromise.writeToParcel(dest, flags)
        }
        dest.writeString(globalTradeNumber)
    }

    override fun describeContents() = 0

    /**
     * Compares all ten properties. Any property added to the constructor must be added here and in
     * hashCode together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ArticleSimpleResponse) {
            return false
        }

        if (sku != other.sku) return false

        if (originalPrice != other.originalPrice) return false

        if (salePrice != other.salePrice) return false

        if (filterName != other.filterName) return false

        if (filterValue != other.filterValue) return false

        if (stockStatus != other.stockStatus) return false

        if (supplierSize != other.supplierSize) return false

        if (supplierSizeCountry != other.supplierSizeCountry) return false

        if (articleSimpleDeliveryPromise != other.articleSimpleDeliveryPromise) return false

        if (globalTradeNumber != other.globalTradeNumber) return false

        return true
    }

    /**
     * Folds the ten properties in declaration order with the multiply-by-31 scheme, counting null
     * as 0. Int overflow simply wraps. Equal objects by equals always get equal hashes because the
     * same properties are used.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = result * 31 + originalPrice.hashCode()
        result = result * 31 + salePrice.hashCode()
        result = result * 31 + (filterName?.hashCode() ?: 0)
        result = result * 31 + (filterValue?.hashCode() ?: 0)
        result = result * 31 + (stockStatus?.hashCode() ?: 0)
        result = result * 31 + (supplierSize?.hashCode() ?: 0)
        result = result * 31 + (supplierSizeCountry?.hashCode() ?: 0)
        result = result * 31 + (articleSimpleDeliveryPromise?.hashCode() ?: 0)
        result = result * 31 + (globalTradeNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "ArticleSimpleResponse(sku=$sku, originalPrice=$originalPrice, salePrice=$salePrice, filterName=$filterName, filterValue=$filterValue, stockStatus=$stockStatus, supplierSize=$supplierSize, supplierSizeCountry=$supplierSizeCountry, articleSimpleDeliveryPromise=$articleSimpleDeliveryPromise, globalTradeNumber=$globalTradeNumber)"

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleSimpleResponse> {
            // Reads in exactly the order writeToParcel wrote. sku was written from a non-null
            // String, so the !! holds for parcels produced by this class.
            override fun createFromParcel(source: Parcel) = ArticleSimpleResponse(
                sku = source.readString()!!,
                originalPrice = source.readInt(),
                salePrice = source.readInt(),
                filterName = source.readString(),
                filterValue = source.readString(),
                stockStatus = source.readStockStatus(),
                supplierSize = source.readString(),
                supplierSizeCountry = source.readString(),
                articleSimpleDeliveryPromise =
                    if (source.readInt() == 0) null
                    else parcelableCreator<ArticleSimpleDeliveryPromiseResponse>().createFromParcel(source),
                globalTradeNumber = source.readString()
            )

            // Mirrors the stockStatus flag: 0 yields null, and any other value reads the stored
            // name back through valueOf.
            private fun Parcel.readStockStatus() =
                if (readInt() == 0) null
                else StockStatus.valueOf(
                    readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<ArticleSimpleResponse>(size)
        }
    }
}
