/*
 * Rebuilds parcelable models from a Parcel and allocates typed arrays for them, both chosen by
 * kind. part1 reads one object's fields in the order they were written, and part2 returns an array
 * of nulls whose element type matches that kind. A kind with a branch in one method has a branch
 * with the same number in the other, so adding a kind means adding both. Fields are read strictly
 * in sequence, so the reader and writer must agree field by field. A nullable field is preceded by
 * an int flag, where 0 means null and any other value means the field follows, and a list is
 * preceded by its element count. A kind with no branch yields Unit from both methods.
 */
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

// Kinds of ParcelableCreator that nothing in the sources constructs (only 2,3,4,6,7,17,18,19,20,21 are built: the CREATORs of VoucherData, the parcel models, AddToCart params and the order tracking steps). Their branches
// name classes that exist nowhere; each returns to ParcelableCreator once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ParcelableCreatorPending(val kind: Int, val target: Any?) {

    // from: override fun createFromParcel(parcel: Parcel): Any = when (type) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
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
        // The PendingIntent is resolved with PendingIntentHolder's class loader, and the boolean
        // that follows is stored as an int, where any non-zero value means true.
        5 -> PendingIntentWrapper(
            parcel.readParcelable<PendingIntent>(PendingIntentHolder::class.java.classLoader),
            parcel.readInt() != 0
        )
        // Three strings are read in order. Each may be null if the writer wrote a null string.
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
        // Two strings come first, then the article list in the counted-list layout.
        10 -> OrderArticleGroupUiModel(
            parcel.readString(),
            parcel.readString(),
            run {
                // The element count comes first. With 0 the loop body never runs and the
                // collection is empty. The loop ends only when the index returned by N2_2.e equals
                // size.
                val size = parcel.readInt()
                // The count read just before sets the capacity. If the parcel is misaligned and
                // yields a negative count, ArrayList throws IllegalArgumentException here.
                val list = ArrayList<OrderArticleUiModel>(size)
                var index = 0
                while (index != size) {
                    index = N2_2.e(parcelableCreator<OrderArticleUiModel>(), parcel, list, index, 1)
                }
                // The list is handed to GroupFactory.create only after every element has been
                // read.
                GroupFactory.create(list)
            }
        )
        11 -> OrderArticleMediaUiModel(
            parcel.readString(),
            parcel.readString()
        )
        // Each money field is preceded by a flag. Flag 0 gives null and consumes no money data,
        // while flag 1 means an OrderMoneyUiModel follows. Enums travel as their names, so valueOf
        // throws IllegalArgumentException for an unknown name, and !! throws if a present-flagged
        // name is null.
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
                // The reason is read through its parcelize creator, so its fields follow the
                // cancellation-reason layout of kind 13.
                parcelableCreator<OrderCancellationReasonUiModel>().createFromParcel(parcel)
            },
            parcel.readInt() != 0,
            run {
                // The media list comes last and uses the same count-then-elements layout. Its
                // elements are read with the kind 11 layout.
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
        // A nullable Boolean takes two ints. For example, the ints 1, 0 give false, while a single
        // 0 gives null and the value int is never read.
        14 -> OrderDetailUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // The payment method is stored by name. A name that no PaymentMethod constant has
                // makes valueOf throw.
                PaymentMethod.valueOf(parcel.readString()!!)
            },
            parcel.readString(),
            parcel.readString(),
            run {
                // Each group is read with the kind 10 layout, so it nests its own counted article
                // list.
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
                // The messages are read with the kind 15 layout: a string and two ints each.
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
                // The tracking details are read through their own CREATOR, not through
                // parcelableCreator.
                OrderTrackingDetailsUiModel.CREATOR.createFromParcel(parcel)
            }
        )
        // A string is followed by two plain ints, with no null flags.
        15 -> OrderMessageUiModel(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )
        // This model carries a single string.
        16 -> OrderMoneyUiModel(
            parcel.readString()
        )
        // The two strings are read in writer order.
        22 -> HomeAddress(
            parcel.readString(),
            parcel.readString()
        )
        // This has the same two-string layout as HomeAddress.
        23 -> PackstationAddress(
            parcel.readString(),
            parcel.readString()
        )
        // The gender is a flagged enum name, followed by six strings and two booleans stored as
        // ints. The last field is a nested parcelable resolved with AddressDetailsUiModel's class
        // loader.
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
        // The singleton object is returned as it is, so no fields are restored and only the int is
        // consumed.
        25 -> with(parcel) {
            readInt() // consumes the placeholder value written for this object
            OpenAddressDetails
        }
        // The Uri is resolved with OpenDeeplink's class loader and may be null if the writer
        // stored none.
        26 -> OpenDeeplink(
            parcel.readParcelable<Uri>(OpenDeeplink::class.java.classLoader)
        )
        // This has the same placeholder handling as kind 25.
        27 -> with(parcel) {
            readInt() // consumes the placeholder value written for this object
            OpenHelp
        }
        else -> Unit
    }

    // from: override fun newArray(size: Int): Array<Any?> = when (type) {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Each branch returns an array of the requested size filled with nulls. Its element type
        // must match the class built by the same kind in part1.
        0 -> arrayOfNulls<AppInfo>(size)
        1 -> arrayOfNulls<IntentWrapper>(size)
        5 -> arrayOfNulls<PendingIntentHolder>(size)
        8 -> arrayOfNulls<CartItemDeliveryPromise>(size)
        9 -> arrayOfNulls<EventResult>(size)
        10 -> arrayOfNulls<OrderArticleGroupUiModel>(size)
        11 -> arrayOfNulls<OrderArticleMediaUiModel>(size)
        12 -> arrayOfNulls<OrderArticleUiModel>(size)
        13 -> arrayOfNulls<OrderCancellationReasonUiModel>(size)
        14 -> arrayOfNulls<OrderDetailUiModel>(size)
        15 -> arrayOfNulls<OrderMessageUiModel>(size)
        16 -> arrayOfNulls<OrderMoneyUiModel>(size)
        22 -> arrayOfNulls<HomeAddress>(size)
        23 -> arrayOfNulls<PackstationAddress>(size)
        24 -> arrayOfNulls<AddressDetailsUiModel>(size)
        // The array is typed to the singleton's class, even though part1 only ever yields that one
        // instance.
        25 -> arrayOfNulls<OpenAddressDetails>(size)
        26 -> arrayOfNulls<OpenDeeplink>(size)
        27 -> arrayOfNulls<OpenHelp>(size)
        else -> Unit
    }
}
