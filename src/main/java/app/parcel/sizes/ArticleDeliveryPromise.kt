/*
 * Holds an article's delivery window as optional date strings, optional day-range bounds and an
 * optional special promise type, with value equality over all five. writeToParcel fixes the field
 * order that ModelCreator's kind 1 branch reads back. The kind 2 branch also reads an embedded
 * promise in place through this CREATOR, so any change to the layout affects both readers.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable

class ArticleDeliveryPromise(
    val articleDeliveryStartDate: String?,
    val articleDeliveryEndDate: String?,
    val startDayRange: Int?,
    val endDayRange: Int?,
    val articleSpecialDeliveryPromiseType: String?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ArticleDeliveryPromise) {
            return false
        }

        if (articleDeliveryStartDate != other.articleDeliveryStartDate) {
            return false
        }
        if (articleDeliveryEndDate != other.articleDeliveryEndDate) {
            return false
        }
        if (startDayRange != other.startDayRange) {
            return false
        }
        if (endDayRange != other.endDayRange) {
            return false
        }
        if (articleSpecialDeliveryPromiseType != other.articleSpecialDeliveryPromiseType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next hash, using 0 for a null
        // field. For example, with only startDayRange = 2 set, the steps give 0, 0, 2, 62 and
        // finally 1922.
        var result = articleDeliveryStartDate?.hashCode() ?: 0
        result = 31 * result + (articleDeliveryEndDate?.hashCode() ?: 0)
        result = 31 * result + (startDayRange?.hashCode() ?: 0)
        result = 31 * result + (endDayRange?.hashCode() ?: 0)
        result = 31 * result + (articleSpecialDeliveryPromiseType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ArticleDeliveryPromise(articleDeliveryStartDate=$articleDeliveryStartDate, articleDeliveryEndDate=$articleDeliveryEndDate," +
            " startDayRange=$startDayRange, endDayRange=$endDayRange, articleSpecialDeliveryPromiseType=$articleSpecialDeliveryPromiseType)"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(articleDeliveryStartDate)
        dest.writeString(articleDeliveryEndDate)
        // A nullable Int is written as a presence flag, followed by the value only when present:
        // startDayRange 3 becomes 1, 3, and null becomes a single 0. The reader must check the
        // flag before it reads any value.
        if (startDayRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startDayRange)
        }
        if (endDayRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(endDayRange)
        }
        // The type string comes last, after both day-range entries, which matches the order the
        // reader uses.
        dest.writeString(articleSpecialDeliveryPromiseType)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<ArticleDeliveryPromise> = ModelCreator(1) as Parcelable.Creator<ArticleDeliveryPromise>
    }
}
