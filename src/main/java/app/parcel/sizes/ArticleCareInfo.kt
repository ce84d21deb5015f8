package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable

/**
 * A sustainability certificate as the product page shows it: its name, the logo URL sized for the
 * row, its approval number, its institute and its hint. ModelCreator kind 8 reads the five strings
 * back in this order.
 */
data class ArticleCareInfo(
    val label: String?,
    val icon: String?,
    val code: String?,
    val url: String?,
    val helpText: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(icon)
        dest.writeString(code)
        dest.writeString(url)
        dest.writeString(helpText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleCareInfo> = ModelCreator(8) as Parcelable.Creator<ArticleCareInfo>
    }
}
