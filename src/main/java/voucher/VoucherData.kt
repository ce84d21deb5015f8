/*
 * Wraps an optional string map as a Parcelable and derives voucher fields from fixed keys.
 * conditions falls back across three keys. dialogType prefers an explicit "type" entry and
 * otherwise infers the type from which keys are present. writeToParcel writes a presence flag,
 * then the size, then the pairs.
 */
package voucher

import android.os.Parcel
import android.os.Parcelable

import app.dispatch.ParcelableCreator

import de.fenrorel.lounge.voucher.VoucherDialogType

data class VoucherData(val params: Map<String, String>?) : Parcelable {
    
    /**
     * Gives the first non-null value of z_conditions, z_condition1 and z_condition2, and null when
     * params is null or none of them is present.
     */
    val conditions: String?
        get() {
            val c1 = params?.get("z_conditions")
            if (c1 != null) return c1
            val c2 = params?.get("z_condition1")
            if (c2 != null) return c2
            return params?.get("z_condition2")
        }

    val dialogType: VoucherDialogType?
        get() {
            val typeStr = params?.get("type")
            // The match ignores case; when no type matches, the key checks below decide.
            val fromType = VoucherDialogType.values().find { it.type.equals(typeStr, true) }
            if (fromType != null) return fromType

            // This check must come first, because its keys are a superset of the yes/no keys; in
            // the other order ConditionsDialog would never be returned.
            val hasConditions = params != null && params.containsKey("z_title") && params.containsKey("z_description") && params.containsKey("z_value") && params.containsKey("z_conditions")
            if (hasConditions) return VoucherDialogType.ConditionsDialog

            val hasYesNo = params != null && params.containsKey("z_title") && params.containsKey("z_description") && params.containsKey("z_value")
            if (hasYesNo) return VoucherDialogType.YesNoDialog

            return null
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null map writes only 0. Otherwise the layout is 1, the size, then each key followed by
        // its value, in map iteration order.
        if (params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(params.size)
            for ((k, v) in params) {
                dest.writeString(k)
                dest.writeString(v)
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<VoucherData> = ParcelableCreator(2) as Parcelable.Creator<VoucherData>
    }
}
