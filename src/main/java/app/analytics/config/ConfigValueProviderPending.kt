package app.analytics.config

import Ki.h_2
import android.content.Context
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.lifecycle.i0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2
import app.background.RequestLogger
import app.coroutines4.ScopeViewModelFactory
import app.ui.support.AvailabilityChecker
import app.ui.support.AvailabilityResult
import app.ui.support.MediaSourceProvider
import com.bumptech.glide.load.resource.bitmap.A_2
import com.bumptech.glide.load.resource.bitmap.B_2
import com.facebook.LoggingBehavior
import com.google.android.gms.internal.measurement.J3
import com.google.android.gms.internal.measurement.K3
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.measurement.internal.I_2
import com.google.android.gms.measurement.internal.v_2
import crypto.CipherFactory
import graph.AppSettings
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import tortemex.com.google.protobuf.W0_2
import viewmodel.extras.EmptyCreationExtras

// The members of ConfigValueProvider (the measurement flags of types 24-29, the view-model provider,
// path, key-pair, media-source and logging helpers of the SDKs merged into it) and the interfaces they
// implement: no file calls any of them on a ConfigValueProvider (its users only construct kinds 4, 11
// and 12 and hold them), so they wait here, unchanged, until a caller needs them.
abstract class ConfigValueProviderPending(val type: Int) : W0_2, MediaSourceProvider, CipherFactory, h_2, B_2, v_2 {


    companion object {


        /**
         * Each shared instance fixes a type from 24 to 29, matching one branch in zza.
         */
        val BOOLEAN_FLAG: ConfigValueProvider = ConfigValueProvider(24)

        val BOOLEAN_FLAG_2: ConfigValueProvider = ConfigValueProvider(25)

        val INT_FLAG: ConfigValueProvider = ConfigValueProvider(26)

        val LONG_FLAG: ConfigValueProvider = ConfigValueProvider(27)

        val LONG_FLAG_2: ConfigValueProvider = ConfigValueProvider(28)

        val LONG_FLAG_3: ConfigValueProvider = ConfigValueProvider(29)





        fun createViewModelProvider(
            storeOwner: v0_2,
            factory: i0_2? = null
        ): t0_2 {
            // An explicit factory always wins; otherwise a q_2 owner supplies its default, and any
            // other owner gets ScopeViewModelFactory.
            val factory2: r0_2 = factory ?: if (storeOwner is q_2) {
                storeOwner.defaultViewModelProviderFactory
            } else {
                ScopeViewModelFactory
            }
            // Extras come from a q_2 owner even when an explicit factory was passed.
            val defaultViewModelCreationExtras = if (storeOwner is q_2) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                EmptyCreationExtras
            }
            return t0_2(storeOwner.viewModelStore, factory2, defaultViewModelCreationExtras)
        }


        /**
         * Each call returns a new Path holding one straight segment.
         */
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }






        // Only the logging check is made; its result is not used.
        fun logFormatted(behavior: LoggingBehavior, tag: String, string: String, vararg objectArgs: Any?) {
            AppSettings.isEnabled(behavior)
        }

        fun logMessage(behavior: LoggingBehavior, tag: String, string: String) {
            logString(behavior, tag, string)
        }

        fun logString(behavior: LoggingBehavior, tag: String, string: String) {
            AppSettings.isEnabled(behavior)
        }


    }

    // Reads the measurement flag selected by type.
    override fun zza(): Any {
        // Each branch's value is its last expression; earlier lines are evaluated and their values
        // discarded. Type 29 and any unlisted type, such as 19, take the else branch.
        return when(this.type) {
            24 -> {
                c3_2.b.a.a as d3_2
                e3_2.a.b() as Boolean
            }
            25 -> {
                I_2.a
                J3.b.a.a as K3
                L3_2.a.b() as Boolean
            }
            // toInt keeps only the low 32 bits, so a Long outside the Int range changes value.
            26 -> {
                I_2.a
                Q2_2.b.get()
                (S2_2.r.b() as Long).toInt()
            }
            27 -> {
                I_2.a
                Q2_2.b.get()
                S2_2.U.b() as Long
            }
            28 -> {
                I_2.a
                Q2_2.b.get()
                S2_2.R.b() as Long
            }
            else -> {
                I_2.a
                Q2_2.b.get()
                S2_2.E.b() as Long
            }
        }
    }

    override fun toString(): String {
        return when (this.type) {
            // Only type 19 has a fixed name; every other type uses the default toString.
            19 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any {
        // With no provider, the first installed provider supporting the algorithm is used; an
        // unknown algorithm throws NoSuchAlgorithmException.
        return if (provider == null) {
            KeyPairGenerator.getInstance(algorithm)
        } else {
            KeyPairGenerator.getInstance(algorithm, provider)
        }
    }

    override fun getAdServerParameterDataModel(
        clientConfig: Context,
        callback: String?,
        parameters: AvailabilityChecker
    ): AvailabilityResult {
        // A non-zero firstVersion sets choice to -1 and secondVersion is never queried. Otherwise
        // a non-zero secondVersion sets choice to 1; if both are zero, choice keeps its default.
        val availabilityResult = AvailabilityResult()
        availabilityResult.firstVersion = parameters.firstVersion(clientConfig, callback)
        if (availabilityResult.firstVersion != 0) {
            availabilityResult.choice = -1
        } else {
            availabilityResult.secondVersion = parameters.secondVersion(clientConfig, callback, true)
            if (availabilityResult.secondVersion != 0) {
                availabilityResult.choice = 1
            }
        }
        return availabilityResult
    }

    @Throws(IOException::class)
    override fun d(mediaMetadataRetriever: MediaExtractor, options: Any?) {
        // options must be a non-null ByteBuffer, or the cast fails before the source is set.
        mediaMetadataRetriever.setDataSource(A_2(options as ByteBuffer))
    }

    override fun f(mediaMetadataRetriever: MediaMetadataRetriever, options: Any?) {
        mediaMetadataRetriever.setDataSource(A_2(options as ByteBuffer))
    }

    // Registers the token so that it is replaced in logged text.
    @Synchronized
    fun clearAccessToken(accessToken: String) {
        AppSettings.isEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        synchronized(this) {
            // The lock is re-entrant, so this nested block runs under the same monitor.
            // Registering the same token again stores the same replacement.
            RequestLogger.logCounts.put(accessToken, "ACCESS_TOKEN_REMOVED")
        }
    }
}
