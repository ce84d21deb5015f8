package account.address2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.campaign.BaseProperties
import app.campaign.BasePropertiesMedia
import app.campaign.CampaignBlockUiModel
import app.campaign.Discount
import app.campaign.Label
import app.campaign.Later
import app.campaign.Now
import app.campaign.ParcelableModel
import app.campaign.Soon
import app.campaign.Today
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.cart.addtocart.CartViewState
import app.loyalty3.ArticleSummary
import factories.GroupFactory
import app.model.parcel2.Bounds
import app.model.parcel2.DeliveryPromiseViewModel
import app.model.parcel2.IntPairParcel
import app.model.parcel2.Size2
import app.model.parcel2.StyledResources
import app.ui.accessibility2.AccessibilityState
import app.ui.model.CartListItem
import app.ui.model.CartUiModel
import app.util.parcel.ActivityResult
import app.util.parcel.ParcelableCollection
import app.util.parcel.ParcelableValue
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.perf.metrics.Trace
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.Service
import kotlinx.parcelize.parcelableCreator

// Kinds 6 to 28 of DestinationCreator, which nothing in the tree constructs (only 0 to 5 are built: OpenOrders,
// OpenPersonalDetails, OpenRating, HomeAddress2, PackstationAddress2, ValidatedAddressInfo). Moved here unchanged;
// this file stays out of the build (build-excluded.txt), and a kind returns to DestinationCreator once a class
// takes it as its CREATOR.
class DestinationCreatorPending(@JvmField val kind: Int) {
    fun createFromParcel(source: Parcel): Any? = when (kind) {
        // Booleans travel as ints, and any nonzero value reads as true.
        6 -> ValidatedAddressInput(UserGender.valueOf(source.readString()!!), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0, source.readInt() != 0, source.readParcelable<AdditionalInfo>(ValidatedAddressInput::class.java.classLoader)!!)
        7 -> {
            // The parcel order here: two texts, two flags, third text, services. Keep the reads
            // in parcel order.
            val firstText = source.readString()!!
            val secondText = source.readString()!!
            val firstFlag = source.readInt() != 0
            val secondFlag = source.readInt() != 0
            val thirdText = source.readString()
            // Services follow as a count and then each item inline, with no class name. A count of
            // 0 gives an empty list.
            val serviceCount = source.readInt()
            val services = ArrayList<Service>(serviceCount)
            for (index in 0 until serviceCount) {
                services.add(Service.CREATOR.createFromParcel(source))
            }
            Category(firstText, secondText, firstFlag, secondFlag, thirdText!!, services)
        }
        8 -> Service(source.readString()!!, source.readInt() != 0, source.readString()!!, source.readInt() != 0, source.readString()!!, source.createStringArrayList(), source.createStringArrayList(), source.createStringArrayList(), source.createStringArrayList(), source.readString(), source.readString(), source.readString(), source.readString())
        // An optional Int is a presence int then the value. For example, 1, 7 gives 7 and 0 gives
        // null with no second read.
        9 -> IntPairParcel(source.readInt(), if (source.readInt() == 0) null else source.readInt())
        10 -> StyledResources(source.readInt(), source.readInt(), source.readInt())
        11 -> Bounds(source.readInt(), source.readInt())
        12 -> DeliveryPromiseViewModel(source.readString()!!, source.readString()!!, if (source.readInt() == 0) null else source.readInt())
        13 -> Size2(source.readInt(), source.readInt())
        14 -> CartViewState(source.readParcelable<CartUiModel>(CartViewState::class.java.classLoader), source.readParcelable<CartListItem>(CartViewState::class.java.classLoader))
        // Each nullable media is preceded by its own 0/1 flag and read through the CREATOR
        // directly, not readParcelable.
        15 -> BaseProperties(SolnoMexBlockType.valueOf(source.readString()!!), if (source.readInt() == 0) null else parcelableCreator<BasePropertiesMedia>().createFromParcel(source), if (source.readInt() == 0) null else parcelableCreator<BasePropertiesMedia>().createFromParcel(source))
        16 -> BasePropertiesMedia(source.readString()!!, source.readString())
        // The two Longs are optional and each has its own presence flag before it.
        17 -> CampaignBlockUiModel(parcelableCreator<BaseProperties>().createFromParcel(source), source.readString()!!, if (source.readInt() == 0) null else Discount.CREATOR.createFromParcel(source), if (source.readInt() == 0) null else source.readLong(), if (source.readInt() == 0) null else source.readLong(), source.readString(), if (source.readInt() == 0) null else DeliveryPromiseViewModel.CREATOR.createFromParcel(source), source.readInt() != 0, source.readParcelable<ArticleSummary>(CampaignBlockUiModel::class.java.classLoader), GroupFactory.create(source.createStringArrayList()))
        18 -> Later(source.readString(), source.readString(), source.readString())
        19 -> {
            source.readInt()
            Now
        }
        20 -> Soon(source.readLong())
        21 -> Today(source.readString())
        22 -> Discount(if (source.readInt() == 0) null else parcelableCreator<Label>().createFromParcel(source), source.readString(), source.readString())
        23 -> Label(source.readString(), source.readString())
        24 -> UpcomingCampaignSolnoMexUiModel(source.readParcelable<CampaignBlockUiModel>(UpcomingCampaignSolnoMexUiModel::class.java.classLoader), source.readParcelable<ParcelableModel>(UpcomingCampaignSolnoMexUiModel::class.java.classLoader), source.readInt() != 0, source.readParcelable<BaseProperties>(UpcomingCampaignSolnoMexUiModel::class.java.classLoader))
        25 -> ParcelableValue(source)
        26 -> ParcelableCollection(source)
        27 -> Trace.CREATOR.createFromParcel(source)
        28 -> AccessibilityState(source).also { it.bitField0_ = source.readInt() }
        else -> null
    }

    fun newArray(size: Int): Array<out Any?>? = when (kind) {
        6 -> arrayOfNulls<ValidatedAddressInput>(size)
        7 -> arrayOfNulls<Category>(size)
        8 -> arrayOfNulls<Service>(size)
        9 -> arrayOfNulls<IntPairParcel>(size)
        10 -> arrayOfNulls<StyledResources>(size)
        11 -> arrayOfNulls<Bounds>(size)
        12 -> arrayOfNulls<DeliveryPromiseViewModel>(size)
        13 -> arrayOfNulls<Size2>(size)
        14 -> arrayOfNulls<CartViewState>(size)
        15 -> arrayOfNulls<BaseProperties>(size)
        16 -> arrayOfNulls<BasePropertiesMedia>(size)
        17 -> arrayOfNulls<CampaignBlockUiModel>(size)
        18 -> arrayOfNulls<Later>(size)
        19 -> arrayOfNulls<Now>(size)
        20 -> arrayOfNulls<Soon>(size)
        21 -> arrayOfNulls<Today>(size)
        22 -> arrayOfNulls<Discount>(size)
        23 -> arrayOfNulls<Label>(size)
        24 -> arrayOfNulls<UpcomingCampaignSolnoMexUiModel>(size)
        25 -> arrayOfNulls<ParcelableValue>(size)
        26 -> arrayOfNulls<ParcelableCollection>(size)
        27 -> arrayOfNulls<Trace>(size)
        28 -> arrayOfNulls<AccessibilityState>(size)
        else -> null
    }

    // DestinationCreator's former else kind (any kind above 28): a Play services result parcel read by
    // field id. Moved here unchanged with the kinds above.
    fun createActivityResult(source: Parcel): Any {
            // Every kind not listed above lands here and builds an ActivityResult. Fields are read by
            // the id in each header's low 16 bits until the position reaches objectEnd, so their
            // order may vary. An absent id leaves 0 or null.
            val objectEnd = SafeParcelReader.validateObjectHeader(source)
            var intent: Intent? = null
            var firstValue = 0
            var secondValue = 0
            while (source.dataPosition() < objectEnd) {
                val header = source.readInt()
                // The field id sits in the low 16 bits of the header.
                when (header and 0xFFFF) {
                    1 -> firstValue = SafeParcelReader.readInt(source, header)
                    2 -> secondValue = SafeParcelReader.readInt(source, header)
                    3 -> intent = SafeParcelReader.createParcelable(source, header, Intent.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(source, header)
                }
            }
            SafeParcelReader.ensureAtEnd(source, objectEnd)
            return ActivityResult(firstValue, secondValue, intent)
    }

    fun newActivityResultArray(size: Int): Array<out Any?> = arrayOfNulls<ActivityResult>(size)
}
