package app.async

import C.J0_2
import C.w0_2
import app.contextmenu.l0_2
import android.app.ActivityManager
import android.os.Build
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern
import kotlin.jvm.functions.Function0

// Kinds of ValueProvider that nothing in the sources constructs (only 1,23 are built: TrackingConsentManager, the previews). Their branches
// name classes that exist nowhere; each returns to ValueProvider once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ValueProviderPending(val kind: Int, val target: Any?) {

    // from: public override fun invoke(): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                return true
            }
            2 -> {
                // Reading the field makes sure its class is initialized.
                androidx.compose.foundation.c_2.a
                return C.O_2.a
            }
            3 -> {
                return w0_2()
            }
            4 -> {
                return J0_2(0)
            }
            5 -> {
                // The value is discarded, so the read only forces class initialization, as in
                // kinds 6, 7, 19, 24 and 26.
                Cb.b_2.a
                return Hi.A_2.a
            }
            6 -> {
                E.F_2.a
                return true
            }
            7 -> {
                Eb.f0_2.a
                return Unit
            }
            8 -> {
                // The uid as decimal text, e.g. 10123 gives "10123".
                return android.os.Process.myUid().toString()
            }
            9 -> {
                return Sh.a_2()
            }
            10 -> {
                error("No Lux colors provided")
            }
            11 -> {
                error("No Lux typography provided")
            }
            12 -> {
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                return Unit
            }
            13 -> {
                return 1
            }
            14 -> {
                return J.z_2(0, 0)
            }
            15 -> {
                error("CompositionLocal LocalSavedStateRegistryOwner not present")
            }
            16 -> {
                return K.x_2(0, 0)
            }
            17 -> {
                // Group 1 is the raw fallback_url value, not URL-decoded;
                // "?a=1&fallback_url=abc&b=2" yields "abc".
                return Pattern.compile("^.*[?&]fallback_url=([^&]*)(?:&.*)?$")
            }
            18 -> {
                val sdkInt = Build.VERSION.SDK_INT
                var isAtLeastR = false
                // API level 30 is Android 11 (R).
                if (sdkInt >= 30) {
                    isAtLeastR = true
                }
                return isAtLeastR
            }
            19 -> {
                P.r_2.a
                return null
            }
            20 -> {
                return m1.j(0L)
            }
            21 -> {
                return m1.j(0L)
            }
            22 -> {
                return ActivityManager.RunningAppProcessInfo()
            }
            24 -> {
                W.f_2.a
                return null
            }
            25 -> {
                return kj.O_2.c
            }
            26 -> {
                app.contextmenu.M_2.a
                return null
            }
            27 -> {
                return l0_2.b
            }
            28 -> {
                return androidx.compose.foundation.layout.D_2()
            }
        else -> Unit
    }

// The else branch of ValueProvider.invoke (Compose's missing-provider error): only kinds 1 (TrackingConsentManager) and 23 (PreviewFunction, ComposableContentLambda) are built.
    fun part2(): Any? = when (kind) {
            else -> {
                androidx.compose.runtime.s_2.d("Unexpected call to default provider")
            }
    }
}
