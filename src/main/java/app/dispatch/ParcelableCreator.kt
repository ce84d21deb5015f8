/*
 * Rebuilds one of several parcel types from an Android Parcel, choosing the class by the integer
 * type code given at construction. createFromParcel reads fields in a fixed order that has to
 * match the order in which each class wrote them. The parcel's read position is the only state the
 * branches share: each read moves it forward, so a read that is added, dropped or reordered shifts
 * every field after it. newArray supplies typed arrays for the same codes, and any code with no
 * branch of its own falls back to OpenLoyalty in both methods.
 */
package app.dispatch

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.model.parcel.FlaggedParcelable
import app.model.parcel.TextParcelable
import app.order.overview.CheckedOrderTrackingStep
import app.order.overview.CurrentOrderTrackingStep
import app.order.overview.OrderTrackingDetailsUiModel
import app.order.overview.SimpleTextTrackingStep
import app.order.overview.UncheckedOrderTrackingStep
import app.parcel.sizes.ArticleSimple
import account.address2.OpenLoyalty
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.order.data.model.OrderSubState
import de.fenrorel.lounge.order.data.model.OrderVariantState
import de.fenrorel.lounge.tracking.ga.ScreenNames
import voucher.VoucherData
import factories.GroupFactory

/**
 * A new type code needs a branch in both createFromParcel and newArray; otherwise it quietly
 * resolves to OpenLoyalty.
 */
class ParcelableCreator(
    @JvmField val type: Int
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        // The map is preceded by an int presence flag where 0 means null, then a size, then key
        // and value strings in turn. For example, flag 1 and size 2 read four strings and make two
        // entries, in parcel order. A repeated key overwrites the earlier value, so the map can
        // hold fewer than size entries.
        2 -> VoucherData(
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                for (index in 0 until size) {
                    map[parcel.readString()] = parcel.readString()
                }
                // The cast is not checked at runtime because of type erasure, so the map holds
                // whatever readString returned, including null keys or values.
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            }
        )
        // The constructor reads from the parcel first, and only then is enabled taken from the
        // next byte. Any nonzero byte counts as true.
        3 -> FlaggedParcelable(parcel).apply {
            enabled = parcel.readByte() != 0.toByte()
        }
        4 -> TextParcelable(parcel).apply {
            text = parcel.readString()
        }
        // Booleans are stored as ints, where any nonzero value means true. Enums are stored by
        // name, so a name that does not match a constant makes valueOf throw, and a null name
        // fails at the !! check. Optional values, including the optional int further down, carry
        // an int flag in front where 0 means null.
        6 -> AddToCartParams(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            ScreenNames.valueOf(parcel.readString()!!),
            ArticleSource.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // The flag is read first, so a null benefit type uses up only that one int.
                LoyaltyBenefitType.valueOf(parcel.readString()!!)
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // Each element is read with readParcelable, which restores it through the class
                // stored with that element and resolves it with this class's class loader.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                for (index in 0 until size) {
                    list += parcel.readParcelable<Parcelable>(AddToCartParams::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                list as List<Parcelable>
            },
            if (parcel.readInt() == 0) null else ArticleSimple.CREATOR.createFromParcel(parcel)
        )
        // None of these fields has a null flag, so the values must be read in exactly this order
        // and number.
        7 -> AddToCartTrackingParams(
            parcel.readString(),
            ScreenNames.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ArticleSource.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )
        // The step list at the end has no presence flag, so an empty list must still be written as
        // a size of 0.
        17 -> OrderTrackingDetailsUiModel(
            parcel.readString(),
            if (parcel.readInt() == 0) null else OrderVariantState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else OrderSubState.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            run {
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                for (index in 0 until size) {
                    list += parcel.readParcelable<Parcelable>(OrderTrackingDetailsUiModel::class.java.classLoader)
                }
                // The raw elements read above are passed on as they are, and the factory's result
                // becomes the last constructor argument.
                GroupFactory.create(list)
            }
        )
        18 -> CheckedOrderTrackingStep(
            parcel.readString(),
            parcel.readInt() != 0
        )
        // The fields are a string, an int, three strings and an int that is read as a boolean.
        19 -> CurrentOrderTrackingStep(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
        20 -> SimpleTextTrackingStep(
            parcel.readString(),
            parcel.readString()
        )
        21 -> UncheckedOrderTrackingStep(
            parcel.readString(),
            parcel.readInt() != 0
        )
        else -> with(parcel) {
            readInt() // consumes the placeholder value written for this object
            OpenLoyalty
        }
    }

    /**
     * arrayOfNulls creates an array whose runtime element type is the concrete class, so the cast
     * to Array<Any?> leaves that type in place. Storing an object of a different class in the
     * array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        2 -> arrayOfNulls<VoucherData>(size)
        3 -> arrayOfNulls<FlaggedParcelable>(size)
        4 -> arrayOfNulls<TextParcelable>(size)
        6 -> arrayOfNulls<AddToCartParams>(size)
        7 -> arrayOfNulls<AddToCartTrackingParams>(size)
        17 -> arrayOfNulls<OrderTrackingDetailsUiModel>(size)
        18 -> arrayOfNulls<CheckedOrderTrackingStep>(size)
        19 -> arrayOfNulls<CurrentOrderTrackingStep>(size)
        20 -> arrayOfNulls<SimpleTextTrackingStep>(size)
        21 -> arrayOfNulls<UncheckedOrderTrackingStep>(size)
        else -> arrayOfNulls<OpenLoyalty>(size)
    } as Array<Any?>
}
