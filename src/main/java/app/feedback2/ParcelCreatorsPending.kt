package app.feedback2

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.enummap.ArticleSimpleDeliveryPromise
import app.loyalty3.ContinueShoppingButtonModel
import app.loyalty3.DefaultStyle
import app.loyalty3.DefaultUnlockState
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.EarlyAccessStyle
import app.loyalty3.EarlyAccessUnlockState
import app.loyalty3.ExclusiveBenefitUiModel
import app.loyalty3.LoyaltyInlineBannerUiModel
import app.loyalty3.LoyaltyPillUiModel
import app.loyalty3.NamedParcelable
import app.loyalty3.PlusBenefitUiModel
import app.loyalty3.TurnOnPlusButtonModel
import app.ui.model2.DescriptionGroupUiModel
import app.ui.model2.KeyValueAttributeUiModel
import app.ui.model2.SingleValueAttributeUiModel
import com.lorrovia.sdk.ubform.sdk.banner.BannerConfigLogo
import com.lorrovia.sdk.ubform.sdk.banner.BannerConfigNavigation
import com.lorrovia.sdk.ubform.sdk.banner.BannerConfiguration
import com.lorrovia.sdk.ubform.sdk.field.UbScreenshotType
import de.fenrorel.lounge.article.data.model.ArticleSimpleDeliveryPromiseResponse
import de.fenrorel.lounge.article.data.model.ArticleSimpleResponse
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData.TurnOnPriority
import de.fenrorel.lounge.loyalty.ui.model.EarlyAccessLoyaltyBenefitUiModel.EarlyAccessState
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import minonia.EmptyCartSuccess
import minonia.Error
import minonia.Interrupted
import minonia.MinoNiaFitInfoParams
import minonia.MinoNiaSizeUiModel
import minonia.Success
import kotlinx.parcelize.parcelableCreator

// Kinds of ParcelCreators that nothing in the sources constructs (only 27,28,29 are built: the CREATORs of the three attribute ui models). Their branches
// name classes that exist nowhere; each returns to ParcelCreators once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ParcelCreatorsPending(val kind: Int, val target: Any?) {

    // from: override fun createFromParcel(source: Parcel): Any {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            // The boolean travels as an int, and any nonzero value reads as true. valueOf throws
            // IllegalArgumentException for a name that is not one of UbScreenshotType's constants.
            0 -> ScreenshotData(source.readString()!!, UbScreenshotType.valueOf(source.readString()!!), source.readInt() != 0)
            // Each nullable field has a 0/1 flag in front of it. A flag of 0 means no value
            // follows and null is used.
            1 -> EarlyAccessBenefitUiModel(
                if (source.readInt() == 0) null else EarlyAccessState.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
            )
            2 -> ExclusiveBenefitUiModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
            )
            3 -> ContinueShoppingButtonModel(source.readString()!!)
            4 -> TurnOnPlusButtonModel(source.readString()!!)
            // The pill is read inline without a flag, so it is never null here. The
            // NamedParcelable goes through readParcelable, which reads the class name the writer
            // stored.
            5 -> LoyaltyInlineBannerUiModel(
                LoyaltyPillUiModel.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readParcelable<NamedParcelable>(LoyaltyInlineBannerUiModel::class.java.classLoader),
                source.readString(),
            )
            6 -> LoyaltyPillUiModel(source.readString()!!, if (source.readInt() == 0) null else source.readInt())
            // A missing or unknown benefit type name throws here rather than producing null.
            7 -> PlusBenefitUiModel(
                LoyaltyBenefitType.valueOf(source.readString()!!),
                source.readString(),
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
            )
            // Singletons: the written marker int is consumed and the shared instance returned.
            8 -> {
                // This marker int is read even though nothing uses it, so the next read starts at
                // the right position.
                source.readInt()
                DefaultStyle
            }
            9 -> {
                source.readInt()
                EarlyAccessStyle
            }
            10 -> DefaultUnlockState(TurnOnPriority.valueOf(source.readString()!!), source.readString())
            11 -> EarlyAccessUnlockState(source.readString())
            12 -> {
                // The first size model is read inline with no flag, so it is always present. The
                // second size model has a 0/1 flag in front of it.
                MinoNiaFitInfoParams(
                    MinoNiaFitInfoCase.valueOf(source.readString()!!),
                    parcelableCreator<MinoNiaSizeUiModel>().createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    if (source.readInt() == 0) null else parcelableCreator<MinoNiaSizeUiModel>().createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // The flag is followed by a count and then one parcelable per item, kept
                        // in written order.
                        val list = mutableListOf<Parcelable?>()
                        repeat(source.readInt()) {
                            list.add(source.readParcelable<Parcelable>(MinoNiaFitInfoParams::class.java.classLoader))
                        }
                        list
                    },
                )
            }
            // Like the other singletons, one marker int is consumed before the shared instance is
            // returned.
            13 -> {
                source.readInt()
                EmptyCartSuccess
            }
            // Any value that does not deserialize to a Throwable makes this cast throw
            // ClassCastException.
            14 -> Error(source.readSerializable() as Throwable)
            15 -> {
                source.readInt()
                Interrupted
            }
            16 -> {
                source.readInt()
                Success
            }
            17 -> MinoNiaSizeUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
            )
            18 -> f.a_2(source)
            // The IntentSender is required, and a null one throws at the !!. The Intent may be
            // null.
            19 -> f.j(
                source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                source.readParcelable<Intent>(Intent::class.java.classLoader),
                source.readInt(),
                source.readInt(),
            )
            20 -> BannerConfigLogo(source.readString(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt())
            21 -> BannerConfigNavigation(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
            )
            // The logo and the navigation are read inline, with no flags, after all the scalar
            // fields. They must be written last and in this order.
            22 -> BannerConfiguration(
                source.readInt() != 0,
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt(),
                BannerConfigLogo.CREATOR.createFromParcel(source),
                BannerConfigNavigation.CREATOR.createFromParcel(source),
            )
            23 -> ArticleSimpleDeliveryPromiseResponse(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
            )
            // The delivery promise is nested inline behind a 0/1 flag, and the stock status is
            // stored by name.
            24 -> ArticleSimpleResponse(
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else StockStatus.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<ArticleSimpleDeliveryPromiseResponse>().createFromParcel(source),
                source.readString(),
            )
            25 -> ArticleSimpleDeliveryPromise(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
            )
            // The constructor consumes its own fields first, so a must be the last value written.
            // readValue carries a type tag, so a null or an Int both come back as written.
            26 -> i6.b_2(source).apply {
                a = source.readValue(i6.b_2::class.java.classLoader) as Int?
            }
        else -> Unit
    }

    // from: override fun newArray(size: Int): Array<out Any?> {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> arrayOfNulls<ScreenshotData>(size)
            1 -> arrayOfNulls<EarlyAccessBenefitUiModel>(size)
            2 -> arrayOfNulls<ExclusiveBenefitUiModel>(size)
            3 -> arrayOfNulls<ContinueShoppingButtonModel>(size)
            4 -> arrayOfNulls<TurnOnPlusButtonModel>(size)
            5 -> arrayOfNulls<LoyaltyInlineBannerUiModel>(size)
            6 -> arrayOfNulls<LoyaltyPillUiModel>(size)
            7 -> arrayOfNulls<PlusBenefitUiModel>(size)
            8 -> arrayOfNulls<DefaultStyle>(size)
            9 -> arrayOfNulls<EarlyAccessStyle>(size)
            10 -> arrayOfNulls<DefaultUnlockState>(size)
            11 -> arrayOfNulls<EarlyAccessUnlockState>(size)
            12 -> arrayOfNulls<MinoNiaFitInfoParams>(size)
            13 -> arrayOfNulls<EmptyCartSuccess>(size)
            14 -> arrayOfNulls<Error>(size)
            15 -> arrayOfNulls<Interrupted>(size)
            16 -> arrayOfNulls<Success>(size)
            17 -> arrayOfNulls<MinoNiaSizeUiModel>(size)
            18 -> arrayOfNulls<f.a_2>(size)
            19 -> arrayOfNulls<f.j>(size)
            20 -> arrayOfNulls<BannerConfigLogo>(size)
            21 -> arrayOfNulls<BannerConfigNavigation>(size)
            22 -> arrayOfNulls<BannerConfiguration>(size)
            23 -> arrayOfNulls<ArticleSimpleDeliveryPromiseResponse>(size)
            24 -> arrayOfNulls<ArticleSimpleResponse>(size)
            25 -> arrayOfNulls<ArticleSimpleDeliveryPromise>(size)
            26 -> arrayOfNulls<i6.b_2>(size)
        else -> Unit
    }
}
