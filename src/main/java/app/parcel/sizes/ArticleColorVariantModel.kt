/*
 * Describes one colour variant of an article as an identifiable, parcelable UI model, with value
 * equality over all six constructor properties. writeToParcel flattens them in a fixed order.
 * ModelCreator's kind 0 branch, reached through CREATOR, reads them back in that same order, so
 * the writer and that branch must change together.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import uimodel.IdentifiableUiModel
import de.fenrorel.lounge.article.data.model.StockStatus

class ArticleColorVariantModel(
    override val id: Long,
    val colorName: String?,
    val imageUrl: String?,
    val stockStatus: StockStatus?,
    val isSelected: Boolean,
    val pdpUiModel: PdpUiModel
) : IdentifiableUiModel, Parcelable {
    override val type: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ArticleColorVariantModel) {
            return false
        }

        if (id != other.id) {
            return false
        }
        if (colorName != other.colorName) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (stockStatus != other.stockStatus) {
            return false
        }
        if (isSelected != other.isSelected) {
            return false
        }
        if (pdpUiModel != other.pdpUiModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (colorName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (stockStatus?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + pdpUiModel.hashCode()
        return result
    }

    override fun toString(): String = "ArticleColorVariantViewModel(id=$id, colorName=$colorName, imageUrl=$imageUrl," +
        " stockStatus=$stockStatus, isSelected=$isSelected, pdpUiModel=$pdpUiModel)"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(colorName)
        dest.writeString(imageUrl)
        // An absent stock status is written as the flag 0 alone, and a present one as 1 followed
        // by its enum name, which the reader turns back into the enum with valueOf.
        if (stockStatus != null) {
            dest.writeInt(1)
            dest.writeString(stockStatus.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isSelected) 1 else 0)
        // Written last and with no presence flag, so the reader always takes it through
        // PdpUiModel.CREATOR.
        pdpUiModel.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<ArticleColorVariantModel> = ModelCreator(0) as Parcelable.Creator<ArticleColorVariantModel>
    }
}
