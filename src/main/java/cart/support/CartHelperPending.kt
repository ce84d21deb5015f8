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
abstract class CartHelperPending(private val variant: Int) {
    // Session 9 (pc): the five render composables, called only by lambda classes that no file builds
    // (app.catalog2.ComposeContentLambda, app.compose.content.RouteContentLambda, pdp.listeners.PdpSectionLambda,
    // PdpContentLambda, RecommendationListContent); they return to CartHelper with their builders.
    fun renderUiModel(uiModel: LoyaltyUiModel, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(502157696)
        // Bits 0–2 hold uiModel's flags: 4 when the check on uiModel returns true, otherwise 2,
        // merged with the caller's `changed`.
        val dirty = (if (composerImpl.f(uiModel)) 4 else 2) or changed
        // skip when nothing changed and recomposition may be skipped
        if ((dirty and 3) == 2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            LoyaltyContent.render(uiModel, composerImpl, dirty and 0xe)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The restart block gets the caller's original `changed`, not `dirty`, so a rerun
            // recomputes the flags from scratch. The other render methods follow the same rule.
            scope.d = LoyaltyRestartBlock(this, uiModel, changed, 0)
        }
    }

    fun renderString(s: String?, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(-1256271657)
        val dirty = (if (composerImpl.f(s)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Moves s's flag bits from 1–3 up to 4–6 because s is not the first argument there.
            // For dirty = 4: (4 shl 3) and 0x70 = 32.
            a_2.c((dirty shl 3) and 0x70, composerImpl, s, null)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = TextRestartBlock(this, s, changed, 0)
        }
    }

    fun renderTurnOnPlus(actions: TurnOnPlusActions?, turnOnPlusUiModel: LoyaltyPdpState, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(-34278391)
        val dirty = (if (composerImpl.h(actions)) 4 else 2) or changed or (if (composerImpl.f(turnOnPlusUiModel)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Both arguments keep their positions, so bits 1–6 pass through unchanged.
            TurnOnPlusSection.render(actions, turnOnPlusUiModel, null, composerImpl, dirty and 0x7e)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = TurnOnPlusRestartBlock(this, actions, turnOnPlusUiModel, changed, 0)
        }
    }

    fun renderModel(uiModel: PlusBenefitUiModel, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(1012310506)
        val dirty = (if (composerImpl.f(uiModel)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            PlusBenefitContent.render(uiModel, composerImpl, dirty and 0xe)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = PlusBenefitRestartBlock(this, uiModel, changed, 0)
        }
    }

    fun renderMaterials(
        materials: MarketingMaterials,
        videoStarted: MarketingVideoStartedReference?,
        materialsError: MarketingMaterialsErrorReference?,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as r_2
        composerImpl.W(-942525391)
        val dirty = (if (composerImpl.f(materials)) 4 else 2) or changed or
            (if (composerImpl.h(videoStarted)) 32 else 16) or
            (if (composerImpl.h(materialsError)) 256 else 128)
        // The mask 0x493 tests bits 0, 1, 4, 7 and 10 together. Bit 10 never comes from the three
        // argument checks, so only `changed` can make this test pass.
        if ((dirty and 0x493) == 1170 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Each argument's flag group moves up one 3-bit slot: videoStarted goes from bits 4–6
            // to 7–9 and materialsError from 7–9 to 10–12. Bits 4–6 are fixed to 0x30, and
            // materials keeps bits 1–3.
            val shifted = dirty shl 3
            VideoItemViews.render(
                materials,
                videoStarted,
                materialsError,
                composerImpl,
                (shifted and 0x1c00) or ((dirty and 0xe) or 0x30 or (shifted and 0x380))
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = MaterialsRestartBlock(this, materials, videoStarted, materialsError, changed)
        }
    }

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

        fun createCartNotificationIntent(context: Context, event: CartEvent): Intent {
            val intent = Intent(context, CartNotificationActivity::class.java)
            // The event travels as its toString form, so the receiver has to parse that string.
            intent.putExtra("intent_extra.cart.event", event.toString())
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // NEW_TASK is required when `context` is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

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

// Session 5 (cartc): the library roles that no CartHelper is handed on as (protobuf registry J_2, dynamite
// VersionSource, CipherFactory, media data source B_2, measurement flag v_2 whose kinds 24-29 only the unused
// companion constants build), and the companion (nothing names its constants or helpers).
    fun a(value: K_2) {
        // This replaces the shared registry, so the last call wins for all callers.
        TracingProtoRegistry.registry = value
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    fun getRemoteVersion(context: Context, moduleId: String, flag: Boolean): Int {
        return ModuleVersionLoader.getRemoteVersion(context, moduleId, flag)
    }

    @Throws(IOException::class)
    fun d(extractor: MediaExtractor, source: Any?) {
        // A source that is not an AssetFileDescriptor fails with ClassCastException. The offset
        // and length limit reading to the descriptor's region rather than the whole underlying
        // file.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    fun getLocalVersion(context: Context, moduleId: String): Int {
        return ModuleVersionLoader.getLocalVersion(context, moduleId)
    }

    fun f(retriever: MediaMetadataRetriever, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    // Reads the measurement flag selected by variant
    fun zza(): Any? {
        when (variant) {
            24 -> {
                W2_2.b.a.a as X2_2
                val value: Boolean = Y2_2.b.b() as Boolean
                return value
            }
            25 -> {
                com.google.android.gms.measurement.internal.I_2.a
                V3_2.b.a.a as W3
                return X3.b.b() as Boolean
            }
            26 -> {
                com.google.android.gms.measurement.internal.I_2.a
                Q2_2.b.get()
                // Long to Int keeps only the low 32 bits.
                return (S2_2.q0.b() as Long).toInt()
            }
            27 -> {
                com.google.android.gms.measurement.internal.I_2.a
                Q2_2.b.get()
                return S2_2.A.b() as Long
            }
            28 -> {
                com.google.android.gms.measurement.internal.I_2.a
                Q2_2.b.get()
                return S2_2.S.b() as Long
            }
            else -> {
                com.google.android.gms.measurement.internal.I_2.a
                Q2_2.b.get()
                return S2_2.h0.b() as Long
            }
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG: CartHelper = CartHelper(24)

        @JvmField
        val BOOLEAN_SETTING: CartHelper = CartHelper(25)

        @JvmField
        val INT_SETTING: CartHelper = CartHelper(26)

        @JvmField
        val LONG_SETTING_A: CartHelper = CartHelper(27)

        @JvmField
        val LONG_SETTING_B: CartHelper = CartHelper(28)

        @JvmField
        val LONG_SETTING_C: CartHelper = CartHelper(29)

        @JvmStatic
        fun isDalvikVm(): Boolean {
            // Runtimes that report a VM name other than "Dalvik", such as desktop JVMs, get false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun parseSubcodeMap(response: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // Returns null, not an empty map, when "items" is absent or empty. If every item is
            // skipped, the result is an empty map instead.
            val optArray = response.optJSONArray("items")
            if (optArray == null || optArray.length() == 0) return null

            val resultMap = HashMap<Int, HashSet<Int>?>()
            val arrayItemLength = optArray.length()
            if (arrayItemLength > 0) {
                var i = 0
                // items loop
                do {
                    ++i
                    val item = optArray.optJSONObject(i - 1)
                    if (item != null) {
                        val statusCode = item.optInt("code")
                        // optInt yields 0 for a missing or non-numeric code, so such items are
                        // dropped and 0 is never a key.
                        if (statusCode != 0) {
                            val subcodes = item.optJSONArray("subcodes")
                            // Stays null when "subcodes" is absent or empty. Zero subcodes are
                            // dropped. For {code:190, subcodes:[459,0]} the entry is 190 → {459},
                            // and {code:2} gives 2 → null.
                            var subcodeSet: HashSet<Int>? = null
                            if (subcodes != null && subcodes.length() > 0) {
                                subcodeSet = HashSet()
                                val subcodeLength = subcodes.length()
                                if (subcodeLength > 0) {
                                    var j = 0
                                    // subcode array loop
                                    do {
                                        ++j
                                        val subcode = subcodes.optInt(j - 1)
                                        if (subcode != 0) subcodeSet.add(subcode)
                                    } while (j < subcodeLength)
                                }
                            }
                            // If a code repeats, the later item replaces the earlier entry.
                            resultMap[statusCode] = subcodeSet
                        }
                    }
                } while (i < arrayItemLength)
            }
            return resultMap
        }
    }

}
