/*
 * Runs one of four jobs picked by mode, and reads its inputs by casting the untyped constructor
 * fields. Mode 0 measures a plain string paragraph inside a nested mutable snapshot and applies
 * the changes only after measurement returns. Mode 1 passes its five fields to the full-screen
 * in-app message view factory. Mode 2 downloads a JSON object, looks up one key and signals a
 * waiting thread. Any other mode writes externally supplied tokens into the stored auth state and
 * persists it; the secondary constructor builds this job with mode 3.
 */
package app.auth.sso

import android.content.Context
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import app.auth.session.AuthStateManager
import app.functions.TextStyleOverride
import app.functions.TextStyleResolver
import app.measure.ParagraphMeasurer
import app.fonts.FontResolver
import app.metrics.ScreenDensity
import app.snapshot.MutableStateSnapshot
import app.snapshot.SnapshotAccess
import app.snapshot.StateSnapshot
import app.util2.AppUtils
import app.params.ParamUtils
import app.text.TextEncoding
import app.sso.SsoLogger
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import net.openid.appauth.x_2
import org.json.JSONObject
import app.ui.support.WidgetLogger

class BackgroundTaskRunnable(
    val primary: Any?,
    val secondary: Any?,
    val payload: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val mode: Int,
) : Runnable {

    /**
     * Puts refreshToken into secondary and accessToken into payload, which is where the token
     * branch reads them. The argument order differs from the field order, so reordering either
     * side swaps the two tokens.
     */
    constructor(authState: AuthStateManager, accessToken: String?, refreshToken: String?, idToken: String?, expiresAt: Long?) :
        this(authState, refreshToken, accessToken, idToken, expiresAt, 3)

    override fun run() {
        when (mode) {
            0 -> {
                val style = primary as TextStyleOverride
                val direction = secondary as LayoutDirection
                val text = payload as String?
                val density = tertiary as ScreenDensity
                val fontResolver = quaternary as FontResolver
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val current = SnapshotAccess.current()
                    val mutable = current as? MutableStateSnapshot
                    // Throws when the current snapshot is read-only; nothing has been created yet,
                    // so no disposal is needed.
                    val snapshot = mutable?.takeNestedMutable(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    // The snapshot is only applied when the measurement completed
                    try {
                        // The previous snapshot is restored in the finally below, so the worker
                        // thread does not stay inside the nested snapshot.
                        val previous = snapshot.makeCurrent()
                        try {
                            val resolved = TextStyleResolver.resolve(style, direction)
                            // Both span lists are empty, so only the string with its resolved
                            // style is measured; a null payload is passed through unchanged.
                            ParagraphMeasurer(
                                text,
                                resolved,
                                emptyList<Any?>(),
                                emptyList<Any?>(),
                                fontResolver,
                                density
                            ).measure()
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        // A failed measurement discards the nested snapshot without applying it
                        // and rethrows.
                        snapshot.dispose()
                        throw e
                    }
                    snapshot.applyChanges().check()
                    snapshot.dispose()
                } finally {
                    Trace.endSection()
                }
                return
            }
            1 -> {
                val view = quaternary as View
                val fullView = secondary as InAppMessageFullView
                val message = payload as InAppMessageFull
                // Passes the fields in constructor order: primary view, message view, message,
                // context, then the second view.
                DefaultInAppMessageFullViewFactory.a(
                    primary as View,
                    fullView,
                    message,
                    tertiary as Context,
                    view
                )
                return
            }
            2 -> {
                val condition = quaternary as Condition
                val url = primary as URL
                val holder = secondary as Ref.ObjectRef<String?>
                val kid = payload as String
                val lock = tertiary as ReentrantLock
                // The holder is written only inside the inner try; any exception there is logged
                // at debug level and leaves the holder unchanged.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    try {
                        val stream = connection.inputStream
                        val reader = InputStreamReader(stream, TextEncoding.defaultCharset)
                        val text = io.reactivex.exceptions.a_2.A(BufferedReader(reader, 8192))
                        connection.inputStream.close()
                        val obj = JSONObject(text)
                        // optString returns an empty string when kid is absent, so the waiting
                        // thread sees "" rather than null for a missing key.
                        holder.element = obj.optString(kid)
                    } catch (e: Exception) {
                        val name = AppUtils::class.java.name
                        val message = e.message
                        Log.d(name, message ?: "Error getting public key")
                    }
                } finally {
                    // Wakes up the thread waiting for the key
                    connection.disconnect()
                    // Condition.signal requires holding its lock, so the lock is taken around it.
                    // This runs on success and failure alike and wakes one waiter after the
                    // connection is closed.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
                return
            }
            else -> {
                val authState = primary as AuthStateManager
                val access = payload as String?
                val refresh = secondary as String?
                val idToken = tertiary as String?
                val state = authState.authState
                // Tokens are applied only when these checks pass and, below, a response and a
                // local access token are both present; otherwise run() returns without logging or
                // saving.
                if (state != null && state.g == null && state.a != null) {
                    val response = state.d
                    val localAccess = if (response != null) response.f.a else state.c
                    if (localAccess != null && response != null) {
                        val log = WidgetLogger.root
                        log.logInfo("Attempting to set externally updated tokens to auth state")
                        val map = Collections.EMPTY_MAP
                        val updated = state.a()
                        // Each incoming token goes through checkNotEmpty before the token set is
                        // built.
                        AppUtils.checkNotEmpty(
                            access,
                            "access token cannot be empty if specified"
                        )
                        AppUtils.checkNotEmpty(
                            refresh,
                            "refresh token must not be empty if defined"
                        )
                        AppUtils.checkNotEmpty(
                            idToken,
                            "id token must not be empty if defined"
                        )
                        // No extra parameters are sent, but the empty map still goes through the
                        // parameter check against x_2.i.
                        val extras = ParamUtils.checkAdditionalParams(
                            emptyMap<String, String>(),
                            x_2.i
                        )
                        // The expiry is taken as given from the fifth constructor argument, and
                        // null passes through.
                        val expires = quaternary as Long?
                        state.g(
                            x_2(
                                updated,
                                null,
                                access,
                                expires,
                                idToken,
                                refresh,
                                null,
                                extras
                            ), null
                        )
                        log.logInfo("Setting externally updated tokens to auth state successful")
                        // Saves the same state object that was just updated; a failure is logged
                        // and swallowed.
                        try {
                            authState.authStateStore.save(state)
                        } catch (e: Exception) {
                            SsoLogger.logError(
                                authState.logTag,
                                "Failed to persist auth state after setting tokens from external source",
                                e
                            )
                        }
                    }
                }
                return
            }
        }
    }
}
