package cart.support

import addtocart.AddToCartArguments
import addtocart.AddToCartOptions
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.fragment.app.FragmentActivity
import appevents.AppEventRegistry
import io.buffer.Buffer2
import callbacks.NavigationCallback
import app.campaign2.CampaignUtils
import app.collections.CollectionUtils
import app.collections.MapUtils
import com.bumptech.glide.load.resource.bitmap.B_2
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.X3
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.measurement.internal.v_2
import core.Dependencies
import app.cipher.CipherFactory
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.cart.ui.CartActivity
import dynamite.ModuleVersionLoader
import dynamite.VersionSource
import app.background.Result
import hex.HexEncoder
import io.reactivex.exceptions.a_2
import java.io.EOFException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import app.compose2.DelegatingLambda
import tortemex.com.google.protobuf.J_2
import tortemex.com.google.protobuf.K_2
import app.loyalty3.LoyaltyPdpState
import loyalty.LoyaltyUiModel
import loyalty.MembershipUiModel
import app.loyalty3.PlusBenefitUiModel
import loyaltyui.LoyaltyContent
import pdp.listeners.MarketingMaterialsErrorReference
import pdp.listeners.MarketingVideoStartedReference
import materials.MarketingMaterials
import membership.MembershipActions
import de.fenrorel.lounge.cart.CartNavigator
import okhttp3.Protocol
import org.json.JSONObject
import plus.TurnOnPlusActions
import plusbenefit.PlusBenefitContent
import recompose.MaterialsRestartBlock
import restart.LoyaltyRestartBlock
import restart.PlusBenefitRestartBlock
import restart.TextRestartBlock
import restart.TurnOnPlusRestartBlock
import routing.FragmentNavigator
import sizeselection.SizeSelectionRequest
import tracing.TracingProtoRegistry
import turnonplus.TurnOnPlusSection
import app.rx.ComposableProvider
import ui.video.VideoItemViews

// Members of CartHelper that no file calls under these names (and no kept member of CartHelper calls): mostly
// copies of library code that the decompiler merged in (Compose's modifier node chain, image decoding,
// crypto keys, protocol lists ...), the rest project code whose callers are not in the sources. They
// name classes that exist nowhere; each returns to CartHelper once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class CartHelperPending {
    fun renderSelectorModel(uiModel: MembershipUiModel, actions: MembershipActions?, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(947312648)
        val dirty = (if (composerImpl.f(uiModel)) 4 else 2) or changed or (if (composerImpl.h(actions)) 32 else 16)
        // 0x13 keeps bits 0, 1 and 4, and 18 is 2 + 16. Each argument's bit 1 or bit 4 is set only
        // when its check returned false.
        if ((dirty and 0x13) == 18 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Only actions moves, from bits 4–6 to 7–9, because it is the third argument here. For
            // dirty = 2 or 32 = 34: (34 shl 3) and 0x380 = 256, and 34 and 0xe = 2, so 258 is
            // passed.
            CampaignUtils.render(uiModel, null, actions, composerImpl, ((dirty shl 3) and 0x380) or (dirty and 0xe))
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = DelegatingLambda(this, uiModel, actions, changed, 16)
        }
    }

    @Synchronized
    fun getDefaultErrorClassification(): Result {
        // Built on the first call, then the stored instance is returned. The lock is this
        // CartHelper instance.
        if (Result.defaultClassification == null) {
            Result.defaultClassification = createDefaultErrorClassification()
        }
        return Result.defaultClassification as Result
    }

        @JvmStatic
        fun hashMd5(value: String): String {
            return try {
                // Create MD5 Hash
                val digest = MessageDigest.getInstance("MD5")
                val bytes = value.toByteArray(Charset.forName("UTF-8"))
                digest.update(bytes, 0, bytes.size)
                val messageDigest = digest.digest()

                // Create Hex String
                HexEncoder.encode(messageDigest)
            } catch (e: NoSuchAlgorithmException) {
                "0"
            } catch (e: UnsupportedEncodingException) {
                "1"
            }
        }

        @JvmStatic
        fun validateEventName(eventName: String?) {
            // Accepts names of 1 to 40 characters inclusive. Null and empty names fail here,
            // before the pattern check.
            if (eventName == null || eventName.isEmpty() || eventName.length > 40) {
                throw FacebookException(
                    String.format(
                        Locale.ROOT,
                        "Identifier '%s' must be less than %d characters",
                        eventName ?: "<None Provided>",
                        40
                    )
                )
            }

            // already validated identifiers skip the pattern check
            synchronized(AppEventRegistry.validatedIdentifiers) {
                if (AppEventRegistry.validatedIdentifiers.contains(eventName)) {
                    return
                }
            }
            // The first character must be a letter, digit or underscore, and later ones may also
            // be spaces or hyphens. "add_to_cart" passes, while " x" and "-x" fail.
            val matcher = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matcher(eventName)
            if (!matcher.matches()) {
                throw FacebookException(
                    String.format(
                        "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                        eventName
                    )
                )
            }
            // Only names that matched are cached. The check and the add take the lock separately,
            // so two threads may both run the pattern for the same name. The second add leaves the
            // set unchanged.
            synchronized(AppEventRegistry.validatedIdentifiers) { AppEventRegistry.validatedIdentifiers.add(eventName) }
        }

        @JvmStatic
        fun protocolsToStrings(protocols: List<Protocol>): ArrayList<String> {
            val result: MutableList<Protocol> =
                ArrayList()
            for (protocol in protocols) {
                // HTTP_1_0 is always dropped. The other protocols keep their order and map to
                // their names, e.g. [HTTP_1_0, HTTP_2] → ["h2"].
                if (protocol == Protocol.HTTP_1_0) continue
                result.add(protocol)
            }
            val names = ArrayList<String>(CollectionUtils.collectionSizeOrDefault(result, 10))
            for (protocol in result) {
                names.add(protocol.toString())
            }
            return names
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer2()
            for (protocol in protocolsToStrings(protocols)) {
                // Each name is written as one length byte followed by its UTF-8 bytes, which is
                // the ALPN list format. [HTTP_2, HTTP_1_1] becomes 02 'h' '2' 08 "http/1.1", 12
                // bytes in total. The char count equals the byte count only for ASCII names.
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createCartNotificationIntent(context: Context, event: CartEvent): Intent {
            val intent = Intent(context, CartNotificationActivity::class.java)
            // The event travels as its toString form, so the receiver has to parse that string.
            intent.putExtra("intent_extra.cart.event", event.toString())
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // NEW_TASK is required when `context` is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        @JvmStatic
        fun createDefaultErrorClassification(): Result {
            return Result(
                null,
                MapUtils.hashMapOf(
                    Pair(2, null),
                    Pair(4, null),
                    Pair(9, null),
                    Pair(17, null),
                    Pair(
                        341,
                        null
                    )
                ),
                MapUtils.hashMapOf(
                    Pair(102, null),
                    Pair(190, null),
                    Pair(412, null)
                ),
                null,
                null,
                null
            )
        }

    /**
     * `dependencies` is not read. Variant 14 matches no case in zza, so it takes the else branch.
     */
    constructor(dependencies: Dependencies) : this(14)
}
