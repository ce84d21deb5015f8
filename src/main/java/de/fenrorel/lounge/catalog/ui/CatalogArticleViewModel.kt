/*
 * Holds one catalog article's display data, with prices and label already formatted as text, plus
 * the raw simples and stock status, so it can travel between Android components as a Parcelable.
 */
package de.fenrorel.lounge.catalog.ui

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.catalog.data.model.StockStatus
import paperparcel.PaperParcel

@PaperParcel
class CatalogArticleViewModel(
        val sku: String? = null,
        val articleImage: String,
        val articleName: String? = null,
        val brandName: String? = null,
        val originalPrice: String? = null,
        val basePrice: String? = null,
        val salePrice: String? = null,
        val isSalePriceDiffer: Boolean = false,
        val isUnisex: Boolean = false,
        val campaignIdentifier: String,
        val simples: List<ArticleSimple>,
        val stockStatus: StockStatus? = null,
        val salePriceInCents: Int = 0
) : Parcelable {

    /**
     * Writing goes through PaperParcelCatalogArticleViewModel, and the CREATOR below reads through
     * the same class, so both sides of a parcel round trip use one mapping.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCatalogArticleViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = PaperParcelCatalogArticleViewModel.CREATOR
    }
}
