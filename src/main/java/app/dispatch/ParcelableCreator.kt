package app.dispatch

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.event.EventResult
import app.model.parcel.FlaggedParcelable
import app.model.parcel.TextParcelable
import app.order.overview.CheckedOrderTrackingStep
import app.order.overview.CurrentOrderTrackingStep
import app.order.overview.OrderArticleGroupUiModel
import app.order.overview.OrderArticleMediaUiModel
import app.order.overview.OrderArticleUiModel
import app.order.overview.OrderCancellationReasonUiModel
import app.order.overview.OrderDetailUiModel
import app.order.overview.OrderMessageUiModel
import app.order.overview.OrderMoneyUiModel
import app.order.overview.OrderTrackingDetailsUiModel
import app.order.overview.SimpleTextTrackingStep
import app.order.overview.UncheckedOrderTrackingStep
import app.parcel.sizes.ArticleSimple
import account.address2.AddressDetailsUiModel
import account.address2.HomeAddress
import account.address2.OpenAddressDetails
import account.address2.OpenDeeplink
import account.address2.OpenHelp
import account.address2.OpenLoyalty
import account.address2.PackstationAddress
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.data.model.CartItemDeliveryPromise
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.order.data.model.OrderArticleState
import de.fenrorel.lounge.order.data.model.OrderCancelability
import de.fenrorel.lounge.order.data.model.OrderCancellationState
import de.fenrorel.lounge.order.data.model.OrderReturnState
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.order.data.model.OrderSubState
import de.fenrorel.lounge.order.data.model.OrderVariantState
import de.fenrorel.lounge.order.data.model.PaymentMethod
import de.fenrorel.lounge.tracking.ga.ScreenNames
import voucher.VoucherData
import pendingintent.PendingIntentHolder
import pendingintent.PendingIntentWrapper
import factories.GroupFactory
import tortemex.com.google.protobuf.N2_2
import kotlinx.parcelize.parcelableCreator

/**
 * One Parcelable.Creator serves many classes. The type value picks the class that createFromParcel
 * builds and the element class that newArray uses, so each class must use the same number here and
 * in its writer.
 */
class ParcelableCreator(
    @JvmField val type: Int
) : Parcelable.Creator<Any> {

    /**
     * Each branch reads fields in the exact order and width the writer used. Swapping two reads,
     * or reading an Int where a Long was written, shifts every later field. Throughout, a Boolean
     * is an Int where nonzero means true. A nullable value is preceded by an Int flag where 0
     * means null and nothing more follows, so a nullable Boolean takes two Ints.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        // Both flags are Ints, the one Double sits seventh and the four Longs come last. Adding a
        // field means changing the writer at the same position.
        0 -> AppInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong()
        )
        // readParcelable needs a class loader to resolve the class name stored in the parcel, so
        // the loader of a class from this app is passed for nested objects.
        1 -> IntentWrapper(
            parcel.readParcelable<Intent>(IntentWrapper::class.java.classLoader),
            parcel.readInt() != 0
        )
        2 -> VoucherData(
            if (parcel.readInt() == 0) {
                null
            } else {
                // The size is read only when the flag is nonzero. A map with size 0 is still an
                // empty non-null map, unlike flag 0.
                val size = parcel.readInt()
                // LinkedHashMap keeps the written order. A key written twice keeps its later
                // value, so the map can hold fewer than size entries.
                val map = LinkedHashMap<String?, String?>(size)
                for (index in 0 until size) {
                    // In each pair the key is read before the value, because Kotlin evaluates the
                    // index before the assigned value.
                    map[parcel.readString()] = parcel.readString()
                }
                map
            }
        )
        // The constructor reads the base part first and the flag comes after it, so the writer
        // must write in that order. This flag is a Byte, not an Int.
        3 -> FlaggedParcelable(parcel).apply {
            isEnabled = parcel.readByte() != 0.toByte()
        }
        // Same layout: the constructor reads the base part, then the text follows.
        4 -> TextParcelable(parcel).apply {
            text = parcel.readString()
        }
        5 -> PendingIntentWrapper(
            parcel.readParcelable<PendingIntent>(PendingIntentHolder::class.java.classLoader),
            parcel.readInt() != 0
        )
        // The char sequence uses the TextUtils creator, so the writer must use
        // TextUtils.writeToParcel for that field. The two enums without a flag are required: a
        // null name throws at !!, and a name the enum lacks throws from valueOf.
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
                // Enums travel by name, so renaming a constant makes parcels that hold the old
                // name unreadable.
                LoyaltyBenefitType.valueOf(parcel.readString()!!)
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // Nullable list: flag, then count, then each element with its own class name.
                // Elements may themselves be null.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                for (index in 0 until size) {
                    list += parcel.readParcelable<Parcelable>(AddToCartParams::class.java.classLoader)
                }
                list
            },
            if (parcel.readInt() == 0) null else ArticleSimple.CREATOR.createFromParcel(parcel)
        )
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
        8 -> CartItemDeliveryPromise(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // No flag precedes the form model, so the writer must always write one. A null here cannot
        // be represented.
        9 -> EventResult(
            FormModel.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
        10 -> OrderArticleGroupUiModel(
            parcel.readString(),
            parcel.readString(),
            run {
                // The element count comes first. With 0 the loop body never runs and the
                // collection is empty. The loop ends only when the index returned by N2_2.e equals
                // size.
                val size = parcel.readInt()
                val list = ArrayList<OrderArticleUiModel>(size)
                var index = 0
                while (index != size) {
                    index = N2_2.e(parcelableCreator<OrderArticleUiModel>(), parcel, list, index, 1)
                }
                GroupFactory.create(list)
            }
        )
        11 -> OrderArticleMediaUiModel(
            parcel.readString(),
            parcel.readString()
        )
        12 -> OrderArticleUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else OrderArticleState.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                parcelableCreator<OrderCancellationReasonUiModel>().createFromParcel(parcel)
            },
            parcel.readInt() != 0,
            run {
                val size = parcel.readInt()
                val list = ArrayList<OrderArticleMediaUiModel>(size)
                var index = 0
                while (index != size) {
                    index = N2_2.e(parcelableCreator<OrderArticleMediaUiModel>(), parcel, list, index, 1)
                }
                GroupFactory.create(list)
            }
        )
        13 -> OrderCancellationReasonUiModel(
            parcel.readString(),
            parcel.readString()
        )
        14 -> OrderDetailUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                PaymentMethod.valueOf(parcel.readString()!!)
            },
            parcel.readString(),
            parcel.readString(),
            run {
                val size = parcel.readInt()
                val list = ArrayList<OrderArticleGroupUiModel>(size)
                var index = 0
                while (index != size) {
                    index = N2_2.e(parcelableCreator<OrderArticleGroupUiModel>(), parcel, list, index, 1)
                }
                GroupFactory.create(list)
            },
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrderMoneyUiModel>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else OrderState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else OrderReturnState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else OrderCancellationState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else OrderCancelability.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            run {
                val size = parcel.readInt()
                val list = ArrayList<OrderMessageUiModel>(size)
                var index = 0
                while (index != size) {
                    index = N2_2.e(parcelableCreator<OrderMessageUiModel>(), parcel, list, index, 1)
                }
                GroupFactory.create(list)
            },
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                OrderTrackingDetailsUiModel.CREATOR.createFromParcel(parcel)
            }
        )
        15 -> OrderMessageUiModel(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )
        16 -> OrderMoneyUiModel(
            parcel.readString()
        )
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
                // This list has no null flag, unlike the nullable ones above. Each element goes
                // through readParcelable, so an element may be null or any Parcelable class the
                // loader can resolve.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                for (index in 0 until size) {
                    list += parcel.readParcelable<Parcelable>(OrderTrackingDetailsUiModel::class.java.classLoader)
                }
                GroupFactory.create(list)
            }
        )
        18 -> CheckedOrderTrackingStep(
            parcel.readString(),
            parcel.readInt() != 0
        )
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
        22 -> HomeAddress(
            parcel.readString(),
            parcel.readString()
        )
        23 -> PackstationAddress(
            parcel.readString(),
            parcel.readString()
        )
        24 -> AddressDetailsUiModel(
            parcel.readString(),
            if (parcel.readInt() == 0) null else UserGender.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(AddressDetailsUiModel::class.java.classLoader)
        )
        25 -> with(parcel) {
            readInt() // consumes the placeholder value written for this object
            OpenAddressDetails
        }
        26 -> OpenDeeplink(
            parcel.readParcelable<Uri>(OpenDeeplink::class.java.classLoader)
        )
        27 -> with(parcel) {
            readInt() // consumes the placeholder value written for this object
            OpenHelp
        }
        else -> with(parcel) {
            // Every type not matched above, including any number past 27, ends here as
            // OpenLoyalty, so an unknown type raises no error.
            readInt() // consumes the placeholder value written for this object
            OpenLoyalty
        }
    }

    /**
     * arrayOfNulls creates an array of the concrete class. JVM arrays are covariant, so the cast
     * to Array<Any?> succeeds, and a caller casting back to the element type gets a real typed
     * array. Storing another class into it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<AppInfo>(size)
        1 -> arrayOfNulls<IntentWrapper>(size)
        2 -> arrayOfNulls<VoucherData>(size)
        3 -> arrayOfNulls<FlaggedParcelable>(size)
        4 -> arrayOfNulls<TextParcelable>(size)
        5 -> arrayOfNulls<PendingIntentHolder>(size)
        6 -> arrayOfNulls<AddToCartParams>(size)
        7 -> arrayOfNulls<AddToCartTrackingParams>(size)
        8 -> arrayOfNulls<CartItemDeliveryPromise>(size)
        9 -> arrayOfNulls<EventResult>(size)
        10 -> arrayOfNulls<OrderArticleGroupUiModel>(size)
        11 -> arrayOfNulls<OrderArticleMediaUiModel>(size)
        12 -> arrayOfNulls<OrderArticleUiModel>(size)
        13 -> arrayOfNulls<OrderCancellationReasonUiModel>(size)
        14 -> arrayOfNulls<OrderDetailUiModel>(size)
        15 -> arrayOfNulls<OrderMessageUiModel>(size)
        16 -> arrayOfNulls<OrderMoneyUiModel>(size)
        17 -> arrayOfNulls<OrderTrackingDetailsUiModel>(size)
        18 -> arrayOfNulls<CheckedOrderTrackingStep>(size)
        19 -> arrayOfNulls<CurrentOrderTrackingStep>(size)
        20 -> arrayOfNulls<SimpleTextTrackingStep>(size)
        21 -> arrayOfNulls<UncheckedOrderTrackingStep>(size)
        22 -> arrayOfNulls<HomeAddress>(size)
        23 -> arrayOfNulls<PackstationAddress>(size)
        24 -> arrayOfNulls<AddressDetailsUiModel>(size)
        25 -> arrayOfNulls<OpenAddressDetails>(size)
        26 -> arrayOfNulls<OpenDeeplink>(size)
        27 -> arrayOfNulls<OpenHelp>(size)
        else -> arrayOfNulls<OpenLoyalty>(size)
    } as Array<Any?>
}
