/*
 * Mutable, Parcelable state of one simple article, covering its SKU, name, campaign, available
 * quantity, prices and stock status, with parceling delegated to the generated PaperParcel class.
 */
package de.fenrorel.lounge.pdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.data.model.StockStatus
import paperparcel.PaperParcel

@PaperParcel
class PdpSimpleViewModel : Parcelable {

    /**
     * This has no default, so it must be assigned before it is read; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleSku: String
    @JvmField var name: String? = null
    @JvmField var campaignIdentifier: String? = null
    @JvmField var availableQuantity: Int = 0
    @JvmField var basePrice: String? = null
    @JvmField var salePrice: String? = null
    @JvmField var originalPrice: String? = null
    @JvmField var stockStatus: StockStatus? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) = PaperParcelPdpSimpleViewModel.writeToParcel(this, parcel, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = PaperParcelPdpSimpleViewModel.CREATOR
    }
}
