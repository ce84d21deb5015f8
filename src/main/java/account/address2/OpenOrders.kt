/*
 * Singleton orders entry that serves as both a menu item and an action. It parcels as one int,
 * which the creator's kind 0 branch skips before returning this same object.
 */
package account.address2

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.R

object OpenOrders : AccountMenuItem, AccountAction {

    @JvmField
    val CREATOR: Parcelable.Creator<OpenOrders> = DestinationCreator(0) as Parcelable.Creator<OpenOrders>

    override val titleResId: Int = R.string.account_orders_entry
    override val key: String = "orders"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader reads and drops this int, so its value is never checked.
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenOrders) return false
        return true
    }

    override fun hashCode(): Int {
        return -1331799697
    }

    override fun toString(): String {
        return "OpenOrders"
    }
}
