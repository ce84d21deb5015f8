/*
 * Gathers several unrelated helpers behind one class, with the constructor's kind value choosing
 * what zza reads. Instances create ciphers by algorithm and optional provider, extend shape paths
 * with a straight line, and show error or success banners. A banner is a snackbar whose inflated
 * layout is looked up, filled in, wired and sized before show is called. The companion object
 * holds preset instances for kinds 23 to 29, a binary search that finds a dotted name in a sorted
 * newline-separated byte table, and a mapper that turns request failures into cart domain
 * exceptions wrapped in an error ApiCall.
 */
package app.feedback3

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.view.ViewCompat
import Qg.F_2

import app.ui.base2.ActionClickListener
import app.webview.binding.ScreenBinding
import app.compose2.TaskFunction
import factories.GroupFactory
import java.net.HttpURLConnection
import textutil.TextViewUtils

import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.measurement.internal.I_2
import com.google.android.gms.measurement.internal.f_2
import com.google.android.gms.measurement.internal.v_2

import de.fenrorel.lounge.cart.domain.CartDomainException
import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.cart.domain.UnknownCartDomainException
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.network.exception.NetworkException

import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.NoSuchElementException

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

import app.cipher.CipherFactory
import app.extras.ExtrasSource
import app.dimens.DimensionsProvider
import app.banner.BannerSnackbar
import app.rx.ApiCall

import tortemex.com.google.protobuf.W0_2
import com.google.android.material.shape.ShapePath

import retrofit2.HttpException

/**
 * kind is fixed at construction and is only read by zza to pick a branch; kinds other than 24 to
 * 28 all take the else branch.
 */
open class BannerHelper(@JvmField val kind: Int) : W0_2, CipherFactory, ExtrasSource,
        DimensionsProvider, f_2, v_2 {

    /**
     * flag is ignored; every instance built this way gets kind 8, so zza takes its else branch.
     */
    constructor(flag: Boolean) : this(8)

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A non-null provider is passed to Cipher.getInstance, otherwise the default provider
        // lookup is used; unknown algorithms or paddings throw the declared exceptions.
        return provider?.let { Cipher.getInstance(algorithm, it) } ?: Cipher.getInstance(algorithm)
    }

    /**
     * True only for BannerHelperVariant instances, since that class adds nothing else that could
     * tell the two apart.
     */
    open fun isVariant(): Boolean = this is BannerHelperVariant

    /**
     * Always returns null whatever key and defaultValue are passed, so callers never get
     * defaultValue back from here.
     */
    override fun d(key: String, defaultValue: String): String? = null

    override fun f(): Any {
        // Builds a new object on every call rather than reusing one.
        return com.bumptech.glide.load.engine.v_2()
    }

    /**
     * Only adds a line to x = length at y = 0; center and interpolation have no effect on the
     * path.
     */
    open fun extendPath(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0f)
    }

    /**
     * Kind 24 yields a Boolean, 25 and 27 a Long narrowed to Int, 26 a String, and 28 and every
     * other kind a Long. Each cast throws ClassCastException if the read value has another type.
     */
    override fun zza(): Any? = when (kind) {
        24 -> {
            I_2.a
            D3_2.b.get()
            F3_2.c.b() as Boolean
        }
        25 -> {
            I_2.a
            Q2_2.b.get()
            (S2_2.o0.b() as Long).toInt()
        }
        26 -> {
            I_2.a
            Q2_2.b.get()
            S2_2.N.b() as String
        }
        27 -> {
            I_2.a
            Q2_2.b.get()
            (S2_2.P.b() as Long).toInt()
        }
        28 -> {
            I_2.a
            Q2_2.b.get()
            S2_2.f0.b() as Long
        }
        else -> {
            I_2.a
            Q2_2.b.get()
            S2_2.V.b() as Long
        }
    }

    /**
     * A null anchor returns without showing anything; error banners never have a title.
     */
    fun showErrorBanner(anchor: View?, message: String, showAction: Boolean = false, largeMargin: Boolean = true) {
        anchor ?: return
        showBanner(
                anchor, null, message,
                2131231118,
                2131099682,
                showAction,
                largeMargin
        )
    }

    /**
     * Same as the error banner but with the success icon and colour and an optional title.
     */
    fun showSuccessBanner(anchor: View?, message: String, title: String? = null, showAction: Boolean = false, largeMargin: Boolean = true) {
        anchor ?: return
        showBanner(
                anchor, title, message,
                2131231224,
                2131100648,
                showAction,
                largeMargin
        )
    }

    fun showBanner(
        anchor: View,
        title: String?,
        message: String,
        leadingIcon: Int,
        backgroundColor: Int,
        showAction: Boolean,
        largeMargin: Boolean
    ) {
        // -2 keeps the banner until dismissed, -1 shows it briefly
        val duration = if (showAction) -2 else -1
        // The snackbar is made first so that the action listener and the layout task below can
        // refer to it.
        val snackbar = BannerSnackbar.make(anchor, duration)
        val inflater = LayoutInflater.from(anchor.context)
        // Inflated without a parent; the root is attached to the snackbar's layout further down.
        val view = inflater.inflate(2131558753, null, false)

        // Returning Nothing lets each lookup below use it after the elvis operator and still yield
        // a non-null view.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // A missing view throws NullPointerException naming the resource, while a view of the
        // wrong type throws ClassCastException.
        val actionButton = F_2.G(view, 2131363152) as LuxButton? ?: missingView(2131363152)
        val dismissButton = F_2.G(view, 2131363153) as ImageButton? ?: missingView(2131363153)
        val root = view as ConstraintLayout
        val iconView = F_2.G(view, 2131363155) as ImageView? ?: missingView(2131363155)
        val messageView = F_2.G(view, 2131363156) as TextView? ?: missingView(2131363156)
        val titleView = F_2.G(view, 2131363158) as TextView? ?: missingView(2131363158)

        // The root is passed in two positions of the binding.
        val binding = ScreenBinding(root, actionButton, dismissButton, root, iconView, messageView, titleView)

        TextViewUtils.setTextAndVisibility(titleView, title)
        messageView.text = message
        iconView.setImageResource(leadingIcon)
        root.setBackgroundColor(anchor.context.getColor(backgroundColor))

        // Without showAction the action button keeps its inflated visibility and gets no click
        // listener or layout task.
        val actionView: View? = if (showAction) actionButton else null
        if (actionView != null) {
            actionView.visibility = View.VISIBLE
            actionView.setOnClickListener(ActionClickListener(snackbar, 0))
            // Runs the task once the message view has been laid out, giving it the binding, this
            // helper and the snackbar.
            GroupFactory.doOnLayout(messageView, TaskFunction(binding, this, snackbar, 6))
        }

        ViewCompat.setAccessibilityHeading(titleView, true)
        ViewCompat.setScreenReaderFocusable(titleView, true)
        ViewCompat.setScreenReaderFocusable(messageView, true)

        // The snackbar layout is made transparent so that the inflated root's background colour is
        // what shows.
        snackbar.layout.run {
            setBackgroundColor(Color.TRANSPARENT)
            val outerCtx = context
            // Margins are only changed when the snackbar layout sits in FrameLayout params; any
            // other params keep their margins.
            if (layoutParams is FrameLayout.LayoutParams) {
                val bottomMarginDp = if (largeMargin) 64f else 8f

                // The factor is densityDpi divided by 160, so at 480 dpi it is 3.0, giving 48 px
                // side margins and a bottom margin of 192 px, or 24 px when largeMargin is false;
                // toInt truncates fractions.
                val dpPerPx = outerCtx.resources.displayMetrics.densityDpi.toFloat() / 160f
                val hMarginPx = (16f * dpPerPx).toInt()
                val vMarginPx = (bottomMarginDp * (outerCtx.resources.displayMetrics.densityDpi.toFloat() / 160f)).toInt()

                val lp = layoutParams as FrameLayout.LayoutParams
                lp.setMargins(hMarginPx, 0, hMarginPx, vMarginPx)
                layoutParams = lp
            }
            // Runs before the root is added, with the fixed arguments 0, 0 and 10.
            GroupFactory.applyInsetsPadding(this, 0, 0, 10)
            // Index 0 puts the banner root before any views the snackbar layout already holds.
            addView(root, 0)

            val lp = layoutParams
            // The params are reassigned after editing so the new width and height take effect.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = lp
        }

        snackbar.show()
    }

    /**
     * LONG_FLAG (23) and DEFAULT_LONG_FLAG (29) take zza's else branch; the others map to the
     * branch matching their kind.
     */
    companion object {

        @JvmField val LONG_FLAG = BannerHelper(23)
        @JvmField val BOOLEAN_FLAG = BannerHelper(24)
        @JvmField val INT_FLAG = BannerHelper(25)
        @JvmField val STRING_FLAG = BannerHelper(26)
        @JvmField val OTHER_INT_FLAG = BannerHelper(27)
        @JvmField val OTHER_LONG_FLAG = BannerHelper(28)
        @JvmField val DEFAULT_LONG_FLAG = BannerHelper(29)

        /**
         * Binary search over [bytes], sorted newline-separated entries, for the labels
         * from [labelIndex] on, joined by dots. Returns the matching entry or null.
         */
        @JvmStatic
        fun lookupString(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // high is exclusive; bytes must hold newline-terminated entries sorted in unsigned
            // byte order.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // walk back to the start of the entry holding the middle byte
                var mid = (low + high) / 2
                // Stops at the previous newline or at -1, so the first entry starts at index 0.
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1

                // find the end of that entry
                var end = 1
                // Starts one byte past start, so every entry, the last included, needs at least
                // one byte and a trailing newline or the scan runs off the array.
                while (bytes[start + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = start + end
                val length = lineEnd - start

                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var lineByteIndex = 0
                var compareResult = 0
                // Compares the key, the labels from labelIndex joined by dots, against the entry
                // byte by byte, stopping at the first difference or the entry's end.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Masking with 0xff compares bytes as unsigned values, matching the
                        // table's order.
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val lineByte = bytes[start + lineByteIndex].toInt() and 0xff
                    compareResult = labelByte - lineByte
                    if (compareResult != 0) {
                        break
                    }
                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == length) {
                        break
                    }
                    // More bytes remain in the current label, so no dot is due yet.
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    // The whole key matched as a prefix of the entry; the lengths are compared
                    // below.
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 because the dot step also increments it, so the next label starts
                    // at 0.
                    labelByteIndex = -1
                }

                // A negative result means the key sorts before this entry, so the search continues
                // in the lower half.
                if (compareResult < 0) {
                    high = mid
                } else if (compareResult > 0) {
                    low = lineEnd + 1
                } else {
                    // Equal prefixes: the shorter of key and entry sorts first. For bytes
                    // "a.com\nb.org\n" and labels b, org, mid 6 walks back to 5, the entry b.org
                    // matches fully with 0 bytes left on both sides, and "b.org" is returned.
                    val lineRemaining = length - lineByteIndex
                    var labelRemaining = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelRemaining += labels[i].size
                    }
                    if (labelRemaining < lineRemaining) {
                        high = mid
                    } else if (labelRemaining > lineRemaining) {
                        low = lineEnd + 1
                    } else {
                        return String(bytes, start, length, Charsets.UTF_8)
                    }
                }
            }
            // Reached when the range empties, meaning no entry equals the key.
            return null
        }

        @JvmStatic
        fun mapError(error: Throwable): ApiCall<Nothing> {
            // Order matters: NetworkException passes through unchanged, HTTP 404 and
            // NoSuchElementException become EmptyCartDomainException, existing cart domain
            // exceptions pass through, and any other failure, including other HTTP codes, becomes
            // UnknownCartDomainException.
            return ApiCall.error(
                when {
                    error is NetworkException -> error
                    error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND -> EmptyCartDomainException(error)
                    error is CartDomainException -> error
                    error is NoSuchElementException -> EmptyCartDomainException(error)
                    else -> UnknownCartDomainException(error, null)
                }
            )
        }
    }
}

/**
 * The variant kind of [BannerHelper]; [BannerHelper.isVariant] tells its instances apart.
 */
class BannerHelperVariant(kind: Int) : BannerHelper(kind)
