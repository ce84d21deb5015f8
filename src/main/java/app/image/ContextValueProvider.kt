/*
 * Groups small function objects that each hold a Context and, when invoked, return one value
 * obtained from it: drawables by resource id, the system time format, plain or encrypted shared
 * preferences, or the accessibility manager. Because the base class is a function type, an
 * instance can be passed wherever a () -> T? is expected, such as the failure image builder of
 * AsyncImagePainter. Each call goes back to the Context.
 */
package app.image

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** Provides a value that depends on a [Context]. */
abstract class ContextValueProvider<T : Any>(protected val context: Context) : (() -> T?) {

    class ProviderConnectionDrawable(context: Context) : ContextValueProvider<Drawable>(context) {

        override fun invoke(): Drawable? {
            return context.getDrawable(2131231537)
        }
    }

    class ProviderLargeConnectionDrawable(context: Context) : ContextValueProvider<Drawable>(context) {

        override fun invoke(): Drawable? {
            return context.getDrawable(2131231537)
        }
    }

    class GetTimeFormatReceiver(receiver: Context) : ContextValueProvider<java.text.DateFormat>(receiver) {

        override fun invoke(): java.text.DateFormat {
            // The returned format follows the user's 12- or 24-hour setting at the moment of the
            // call.
            return android.text.format.DateFormat.getTimeFormat(context)
        }
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    class ProviderSharedPreferences(receiver: Context) : ContextValueProvider<SharedPreferences>(receiver) {

        override fun invoke(): SharedPreferences {
            return context.getSharedPreferences(
                "user_consent_sdk_pref",
                Context.MODE_PRIVATE
            )
        }
    }

    class ProviderEncryptedPreferencesV2(context: Context) : ContextValueProvider<SharedPreferences>(context) {

        override fun invoke(): SharedPreferences? {
            // Builds an AES-256-GCM master key under this alias in the Android Keystore, creating
            // it on first use and reusing it afterwards.
            val masterKey = MasterKey.Builder(context, "_lounge_security_master_key_v2_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // Preference names are encrypted with AES-256-SIV and values with AES-256-GCM;
            // security or I/O exceptions from create propagate to the caller.
            return EncryptedSharedPreferences.create(
                context,
                "zlounge.preference.encryptedV2",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    class ProviderPlainPreferences(context: Context) : ContextValueProvider<SharedPreferences>(context) {

        override fun invoke(): SharedPreferences {
            return context.getSharedPreferences("zlounge.preference", Context.MODE_PRIVATE)
        }
    }

    class ProvideAccessibilityManager(context: Context) :
        ContextValueProvider<AccessibilityManager>(context) {

        override fun invoke(): AccessibilityManager? {
            // May return null if the service is unavailable.
            return context.getSystemService(AccessibilityManager::class.java)
        }
    }

}
