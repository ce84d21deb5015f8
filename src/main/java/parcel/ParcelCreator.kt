/*
 * Rebuilds cart UI models from a Parcel by switching on the kind fixed at construction. Each
 * branch reads its values strictly in sequence, so any change to a writer's field order must be
 * repeated here. CartCampaign and CartItem share readCartItem, which in turn uses
 * readAccessibility. An unknown kind throws IllegalArgumentException only when createFromParcel
 * runs.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.loyalty3.PlusBenefitUiModel
import app.ui.model.Accessibility
import app.ui.model.CartCampaign
import app.ui.model.CartDeliveryPromise
import app.ui.model.CartExperiments
import app.ui.model.CartFooter
import app.ui.model.CartInlineMessage
import app.ui.model.CartItem
import de.fenrorel.lounge.cart.data.model.CartItemStatus
import de.fenrorel.lounge.catalog.data.GarmentType

/**
 * One Creator shared by the cart UI models; kind picks the type to build: 2 CartCampaign,
 * 3 CartDeliveryPromise, 4 CartExperiments, 5 CartFooter, 6 CartInlineMessage, 7 Accessibility,
 * 8 CartItem. Each branch reads the fields in the order that type's writeToParcel writes them.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The items are an Int count followed by that many CartItems read inline; a count of 0
        // gives an empty list.
        2 -> CartCampaign(
            parcel.readInt(),
            parcel.readString(),
            ArrayList<CartItem>().apply { repeat(parcel.readInt()) { add(readCartItem(parcel)) } }
        )
        // A presence flag comes before the optional Int. Flag 0 gives null and reads nothing more;
        // any other flag reads the value next.
        3 -> CartDeliveryPromise(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )
        4 -> CartExperiments(parcel.readInt() != 0)
        // The Int is read and discarded, and the same CartFooter instance is always returned.
        5 -> CartFooter.also { parcel.readInt() }
        6 -> CartInlineMessage(parcel.readString()!!, parcel.readInt() != 0)
        7 -> readAccessibility(parcel)
        8 -> readCartItem(parcel)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)

    private fun readAccessibility(parcel: Parcel) =
        Accessibility(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    /**
     * Each !! throws NullPointerException when a null string was read. GarmentType follows the
     * same flag-then-value pattern as kind 3.
     */
    private fun readCartItem(parcel: Parcel) = CartItem(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else GarmentType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PlusBenefitUiModel::class.java.classLoader),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        readAccessibility(parcel),
        CartItemStatus.valueOf(parcel.readString()!!)
    )
}
