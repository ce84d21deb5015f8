@file:Suppress("UNCHECKED_CAST")

package app.common2

import anchors.AnchorLine
import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.WindowInsetsAnimation
import benefits.LoyaltyBenefitItem
import checkout.CheckoutSettingsSource
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.measurement.internal.A_2
import com.google.android.gms.measurement.internal.S0
import com.google.android.gms.measurement.internal.x1_2
import com.google.firebase.perf.util.f_2
import com.lorrovia.sdk.ubform.screenshot.annotation.UbAnnotationMenu
import com.lorrovia.sdk.ubform.sdk.form.model.UbColors
import content.ContentMapper
import de.fenrorel.lounge.R
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import disposal.Handle
import events.InteractionEvent
import app.customer.sync.ScreenViewEvent
import glyphs.GlyphCallback
import glyphs.GlyphInfo
import glyphs.GlyphSpan
import glyphs.SpanBuffer
import insets.InsetValues
import io.reactivex.internal.disposables.DisposableHelper
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.atomic.AtomicReference
import mapping.TextMapper
import mapping.TrackingItemMapper
import menus.MenuStyle
import observers.CompletionObserver
import observers.ResultObserver
import org.json.JSONException
import params.ParamSet
import parser.ParsedArray
import parser.ParsedContainer
import parser.ParsedNumber
import parser.ParsedObject
import parser.ParsedString
import pooling.PoolFactory
import refs.ReferenceList
import resources.ResourceProvider
import results.ResultValue
import search.QueryIdProvider
import settings.SettingsStore
import slots.HandleSlot
import tiers.loyaltyTierName
import de.fenrorel.lounge.tracking.TrackingBus

// kind selects the role of an instance; primary and secondary hold the collaborators of that role
class SharedHelper : GlyphCallback<SpanBuffer?>, ResultObserver<Any?>, CompletionObserver {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(service: S0, pending: x1_2) {
        kind = 17
        primary = pending
        secondary = service
    }

    constructor(mapper: ContentMapper?, resources: ResourceProvider) {
        kind = 23
        primary = mapper
        secondary = resources
    }

    constructor(trackingBus: TrackingBus, queryIdProvider: QueryIdProvider) {
        kind = 20
        primary = trackingBus
        secondary = queryIdProvider
    }

    constructor(resourceProvider: ResourceProvider, textMapper: TextMapper?) {
        kind = 7
        primary = resourceProvider
        secondary = textMapper
    }

    constructor(notificationManager: NotificationManager?, resourceProvider: ResourceProvider) {
        kind = 29
        primary = notificationManager
        secondary = resourceProvider
    }

    constructor(settingsSource: CheckoutSettingsSource?, resourceProvider: ResourceProvider) {
        kind = 5
        primary = settingsSource
        secondary = resourceProvider
    }

    constructor(customerProfileProvider: CustomerProfileProvider, settingsStore: SettingsStore?) {
        kind = 25
        primary = customerProfileProvider
        secondary = settingsStore
    }

    constructor(resourceProvider: ResourceProvider, loyaltyConfig: LoyaltyConfigImpl?) {
        kind = 12
        primary = resourceProvider
        secondary = loyaltyConfig
    }

    constructor(colors: UbColors) {
        kind = 16
        primary = colors
        secondary = MenuStyle.DEFAULT
        val position = UbAnnotationMenu.Position.HOVER
    }

    constructor(itemMapper: TrackingItemMapper?, trackingBus: TrackingBus) {
        kind = 3
        primary = itemMapper
        secondary = trackingBus
    }

    /**
     * Kinds 9, 13 and 21 get their own collaborators. Every other kind gets a fresh ParamSet and
     * no secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                primary = ReferenceList(arrayOfNulls<Reference<Any>>(16))
                secondary = ReferenceQueue<Any>()
            }
            13 -> {
                primary = Rect()
                secondary = Rect()
            }
            21 -> {
                primary = f_2<Any, Any>(1000L)
                secondary = PoolFactory.create(10, A_2(14))
            }
            else -> {
                primary = ParamSet()
                secondary = null
            }
        }
    }

    constructor(result: ResultValue?) {
        kind = 1
        primary = ParamSet()
        secondary = result
    }

    constructor(index: Int, parsedObject: ParsedObject?) {
        kind = 28
        primary = parsedObject
        var horizontalAnchorName = "top"
        // Index 0 maps to "top" and 1 to "bottom". Any other index is logged and keeps "top" as
        // the key.
        when (index) {
            0 -> {
                horizontalAnchorName = "top"
            }
            1 -> {
                horizontalAnchorName = "bottom"
            }
            else -> Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
        }
        secondary = horizontalAnchorName
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 8
        primary = InsetValues.from(bounds.lowerBound)
        secondary = InsetValues.from(bounds.upperBound)
    }

    fun setAnchor(anchor: AnchorLine, parentWidth: Float, parentHeight: Float) {
        val horizontalIndex = anchor.index
        var horizontalAnchorName = "top"
        // Index 0 maps to "top" and 1 to "bottom". Any other index is logged and falls back to
        // "top".
        when (horizontalIndex) {
            0 -> {
                horizontalAnchorName = "top"
            }
            1 -> {
                horizontalAnchorName = "bottom"
            }
            else -> Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
        }
        // Entry layout is id, anchor name, width, height, stored under the key fixed in the
        // constructor.
        val anchorString: ParsedContainer = ParsedArray(CharArray(0))
        anchorString.add(ParsedString.from(anchor.id.toString()))
        anchorString.add(ParsedString.from(horizontalAnchorName))
        anchorString.add(ParsedNumber(parentWidth))
        anchorString.add(ParsedNumber(parentHeight))
        (primary as ParsedObject).put(secondary as String, anchorString)
    }

    fun releaseFileLock() {
        // Releases the lock before closing the channel it belongs to.
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    companion object {
        @JvmField
        var instance: SharedHelper? = null

        @JvmStatic
        fun applyAnchor(helper: SharedHelper, anchor: AnchorLine, guideline: Float, anchorSide: Int) {
            // When bit 2 of anchorSide is set, width is passed as 0 instead of the guideline.
            // Height is always 0.
            helper.setAnchor(anchor, if ((anchorSide and 2) != 0) 0F else guideline, 0F)
        }

        @JvmStatic
        fun acquireFileLock(context: Context): SharedHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return SharedHelper(channel, 4, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are logged and turned
                // into a null result. Any other throwable propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
                // Releases the lock before closing its channel, each step tolerating its own
                // IOException.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedHelper {
            // Passing the application context keeps the singleton from holding a shorter-lived
            // context.
            return initInstance(context.applicationContext)
        }

        @JvmStatic
        @Synchronized
        fun initInstance(context: Context): SharedHelper {
            // Only the first call builds the instance. Later calls return it unchanged, whatever
            // context they pass.
            var current = instance
            if (current == null) {
                current = SharedHelper(0, false)
                val storage = SignInStorage.getInstance(context)
                current.primary = storage
                current.secondary = storage.readStoredValue()
                val accountId = storage.readString("defaultGoogleSignInAccount")
                if (!TextUtils.isEmpty(accountId)) {
                    val signInOptionsString = storage.readString(SignInStorage.buildKey("googleSignInOptions", accountId))
                    if (signInOptionsString != null) {
                        try {
                            // A malformed stored options string is ignored, so initialisation
                            // still completes.
                            GoogleSignInOptions.l(signInOptionsString)
                        } catch (e: JSONException) {
                        }
                    }
                }
                instance = current
            }
            return current
        }
    }

    fun trackOrderFilter(filterPeriod: String) =
        InteractionEvent(
            screen = ScreenNames.ORDERS_OVERVIEW,
            element = EventElement.ORDER_FILTER,
            value = filterPeriod,
            type = ContentType.EXPAND
        ).run { (secondary as TrackingBus).trackEvent(this) }

    fun trackScreenView(screenNames: ScreenNames) =
        ScreenViewEvent(screen = screenNames).run { (secondary as TrackingBus).trackEvent(this) }

    fun trackOrderTracking(screenViewName: ScreenNames, orderId: String) =
        InteractionEvent(
            screen = screenViewName,
            element = EventElement.ORDER_TRACKING,
            value = orderId,
            type = ContentType.CLICK
        ).run { (secondary as TrackingBus).trackEvent(this) }

    override fun result(): SpanBuffer? {
        return primary as SpanBuffer?
    }

    override fun onComplete() {
        (secondary as CompletionObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        // Kind 26 forwards errors to a ResultObserver. All other kinds forward them to a
        // CompletionObserver.
        when (kind) {
            26 -> (secondary as ResultObserver<Any?>).onError(e)
            else -> (secondary as CompletionObserver).onError(e)
        }
    }

    override fun onSubscribe(handle: Handle) {
        when (kind) {
            // Kind 26 keeps its handle in an AtomicReference; other kinds use a HandleSlot.
            // Replace swaps in the new handle without disposing the old one.
            26 -> DisposableHelper.replace(primary as AtomicReference<Handle>, handle)
            else -> DisposableHelper.replace(primary as HandleSlot, handle)
        }
    }

    override fun onSuccess(value: Any?) {
        (secondary as ResultObserver<Any?>).onSuccess(value)
    }

    override fun handleGlyph(
        text: CharSequence,
        start: Int,
        end: Int,
        span: GlyphInfo
    ): Boolean {
        // Spans with flag bit 4 set are skipped, but scanning continues, since the method always
        // returns true.
        if ((span.flags and 4) > 0) {
            return true
        }

        // The buffer is created on the first span only. Plain text is wrapped in a SpannableString
        // so spans can be attached.
        if ((primary as SpanBuffer?) == null) {
            primary = SpanBuffer(if (text is Spannable) text else SpannableString(text))
        }

        val spanCompat = GlyphSpan(span)
        (primary as SpanBuffer).setSpan(spanCompat, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return true
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 8 has its own text, listing the lower and upper insets.
            8 -> "Bounds{lower=" + primary as InsetValues + " upper=" + secondary as InsetValues + "}"
            else -> super.toString()
        }
    }

    fun buildLoyaltyBenefit(
        benefitType: LoyaltyBenefitType,
        loyaltyTier: LoyaltyTier?
    ): LoyaltyBenefitItem? {
        // EARLY_ACCESS is hidden while loyalty is disabled. EXCLUSIVE is always built.
        if (!(secondary as LoyaltyConfigImpl).isLoyaltyEnabled && benefitType == LoyaltyBenefitType.EARLY_ACCESS) {
            return null
        }

        val stringResId = when (benefitType) {
            LoyaltyBenefitType.EARLY_ACCESS -> 2131952630
            LoyaltyBenefitType.EXCLUSIVE -> 2131952631
        }
        val stringTitle = (primary as ResourceProvider).getString(stringResId)
        // A null tier gives a null tier name and a null icon.
        val stringTierName = loyaltyTier?.loyaltyTierName(primary as ResourceProvider)
        val icon = loyaltyTier?.let {
            when (it) {
                LoyaltyTier.ONE -> R.drawable.ic_loyalty_tier_one
                LoyaltyTier.TWO -> R.drawable.ic_loyalty_tier_two
                LoyaltyTier.THREE -> R.drawable.ic_loyalty_tier_three
                LoyaltyTier.FOUR -> R.drawable.ic_loyalty_tier_four
            }
        }

        return LoyaltyBenefitItem(
            type = benefitType,
            title = stringTitle,
            tier = stringTierName,
            icon = icon
        )
    }

    fun getCachedValue(
        image: ParamSet
    ): Any? {
        return secondary as ResultValue?
    }

    fun setValues(
        top: Float,
        bottom: Float,
        x: Any?,
        y: Any?,
        phase: Float,
        amplitude: Float,
        frequency: Float
    ): Any? {
        // Writes the arguments into the shared ParamSet in place, then returns the ResultValue
        // held in secondary.
        val image = primary as ParamSet
        image.top = top
        image.bottom = bottom
        image.x = x
        image.y = y
        image.phase = phase
        image.amplitude = amplitude
        image.frequency = frequency
        return getCachedValue(image)
    }

}
