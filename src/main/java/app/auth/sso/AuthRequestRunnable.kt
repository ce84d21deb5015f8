/*
 * Runs one of two jobs chosen by mode, and reads every input by casting the untyped constructor
 * fields, so each caller must put values in the slots its mode expects. Text measurement runs
 * inside a nested mutable snapshot made current on the worker thread, and its changes are applied
 * only after the measurer returns. The authorization branch starts a discovery fetch and blocks on
 * a latch until the fetch callback reports. It then replaces, and may persist, the auth state, and
 * fills a request builder with client id, redirect URI, random state, nonce and PKCE values.
 * Finally it hands that builder to the supplied ValueProvider.
 */
package app.auth.sso

import android.net.Uri
import android.os.Trace
import android.util.Base64
import androidx.compose.ui.unit.LayoutDirection
import app.auth.session.AuthStateManager
import app.functions.TextStyleOverride
import app.functions.TextStyleResolver
import app.functions.Indicator
import app.multi.MultiTypeHolder
import app.fonts.FontResolver
import app.metrics.ScreenDensity
import app.snapshot.MutableStateSnapshot
import app.snapshot.SnapshotAccess
import app.snapshot.StateSnapshot
import app.security.UiHelpers
import app.util2.AppUtils
import app.params.ParamUtils
import app.background.AsyncFetchTask
import app.callbacks.FetchCallback
import app.support2.AppHelpers
import app.sso.SsoLogger
import appauth.AppAuthLogger
import app.ui.support.WidgetLogger
import de.fenrorel.sso.exceptions.SsoException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import net.openid.appauth.b_2
import net.openid.appauth.g_2
import net.openid.appauth.h_2
import net.openid.appauth.m_2
import net.openid.appauth.o_2
import app.async.ValueProvider

/**
 * Mode 0 measures text in the background; any other mode fetches the discovery
 * document and builds an authorization request.
 */
class AuthRequestRunnable(
    val primary: Any?,
    val secondary: Any?,
    val extras: Any?,
    val text: CharSequence?,
    val tertiary: Any?,
    val quaternary: Any?,
    val mode: Int,
) : Runnable {

    /**
     * Every value of mode other than 0 takes the authorization branch. TextLayoutUtils builds mode
     * 0 with style, direction, span list, indicator, density and font resolver, in that slot
     * order.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val style = primary as TextStyleOverride
                val direction = secondary as LayoutDirection
                val indicator = text as Indicator
                val density = tertiary as ScreenDensity
                val fontResolver = quaternary as FontResolver
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val current = SnapshotAccess.current()
                    val mutable = current as? MutableStateSnapshot
                    // Throws when the current snapshot is not a MutableStateSnapshot, so
                    // measurement cannot run under a read-only snapshot; nothing has been created
                    // at that point, so nothing needs disposal.
                    val snapshot = mutable?.takeNestedMutable(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    // The snapshot is only applied when the measurement completed
                    try {
                        // makeCurrent returns the snapshot that was current before, and the inner
                        // finally restores it whether measurement succeeds or throws, so the
                        // worker thread does not keep the nested snapshot as current.
                        val previous = snapshot.makeCurrent()
                        try {
                            val resolved = TextStyleResolver.resolve(style, direction)
                            // A null extras value becomes an empty list, so the measurer always
                            // receives a list.
                            val list = extras as List<*>?
                            val items = list ?: emptyList<Any?>()
                            MultiTypeHolder(
                                indicator,
                                resolved,
                                items,
                                density,
                                fontResolver
                            ).measure()
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        // On failure the nested snapshot is disposed without being applied,
                        // discarding whatever measurement wrote, and the original error
                        // propagates.
                        snapshot.dispose()
                        throw e
                    }
                    try {
                        // Reached only after measurement succeeded; the finally disposes the
                        // snapshot even when the check on the apply result throws.
                        snapshot.applyChanges().check()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    // Closes the trace section on every exit path, including the read-only
                    // snapshot exception.
                    Trace.endSection()
                }
                return
            }
            else -> {
                val authState = primary as AuthStateManager
                val map = extras as Map<String, Any?>
                val path = text as String?
                val requestHandler = quaternary as ValueProvider
                // The latch and both holders go only to FetchCallback, so what is read after await
                // depends entirely on what that callback stores before counting down.
                val latch = CountDownLatch(1)
                val result = Ref.ObjectRef<Any?>()
                val error = Ref.ObjectRef<Any?>()
                val log = WidgetLogger.root
                log.logStep("Fetching authorization service configuration")
                val uri = Uri.parse(authState.endpoint.getUri())
                val callback = FetchCallback(error, result, latch, 3)
                // The connection builder is created once and kept in AppHelpers.logger, so its
                // timeout comes from the first AuthStateManager to reach this point; later runs
                // reuse it even if their timeoutSeconds differ.
                if (AppHelpers.logger
                    == null
                ) {
                    val timeout = authState.timeoutSeconds.toInt()
                    AppHelpers.logger =
                        AppAuthLogger(timeout)
                }
                val logger = AppHelpers.logger!!
                // Appends two path segments to the endpoint and keeps its scheme and host, e.g. an
                // endpoint path /realms/app becomes /realms/app/.well-known/openid-configuration.
                val discoveryUri =
                    uri.buildUpon().appendPath(".well-known").appendPath("openid-configuration")
                        .build()
                AppUtils.checkPresent("openIDConnectDiscoveryUri cannot be null", discoveryUri)
                val task = AsyncFetchTask()
                task.discoveryUri = discoveryUri
                task.connectionBuilder = logger
                task.callback = callback
                task.failure = null
                // The fetch starts here, and its outcome is read only after the latch wait below.
                task.execute(*arrayOf<Void>())
                latch.await()
                // A missing result counts as failure even with no error set, in which case the
                // SsoException has a null cause; on this path the request handler is not called.
                if (error.element != null || result.element == null) {
                    val throwable = error.element as Throwable?
                    authState.reportError(SsoException("Failed to fetch SSO configuration", throwable))
                } else {
                    log.logInfo("Configuration fetched successfully")
                    // Set only on the success path; nothing in this method clears it.
                    authState.fetchInFlight.set(true)
                    val set = secondary as Set<String>?
                    // Keeps the current auth state aside when "recover" is requested or acr_values are given
                    val flag = ((set != null && set.contains("recover")) || map.containsKey("acr_values")) &&
                        authState.isReady()
                    // When flag is true, the old state is parked in pendingAuthState and the new
                    // one is not saved, so the stored copy still holds the old state. Example:
                    // with secondary = {"recover"} and isReady() true, nothing is persisted here.
                    if (flag) {
                        authState.pendingAuthState = authState.authState
                    }
                    // The new state is built from the fetched configuration alone and replaces
                    // authState in both cases.
                    val updatedState = b_2(result.element!! as m_2)
                    authState.authState = updatedState
                    if (!flag) {
                        // A persistence failure is logged and swallowed, so the request is still
                        // built.
                        try {
                            authState.authStateStore.save(updatedState)
                        } catch (e: Exception) {
                            SsoLogger.logError(
                                authState.logTag,
                                "Failed to persist auth state after configuration update",
                                e
                            )
                        }
                    }
                    // The LinkedHashMap copy keeps the caller's parameter order and leaves the
                    // caller's map as it was.
                    val params = LinkedHashMap<String, Any?>()
                    params.putAll(map)
                    WidgetLogger.root.logStep("Building authorization request")
                    val config = result.element!! as m_2
                    val redirect = Uri.parse(authState.redirectScheme + "://" + path)
                    val builder = g_2()
                    // Starts with an empty map, which is replaced once the additional parameters
                    // have been checked.
                    builder.m = HashMap()
                    builder.a = config
                    val clientId = authState.clientId
                    AppUtils.checkNotEmpty(clientId, "client ID cannot be null or empty")
                    builder.b = clientId
                    // The response type is always the literal code.
                    AppUtils.checkNotEmpty("code", "expected response type cannot be null or empty")
                    builder.e = "code"
                    AppUtils.checkPresent("redirect URI cannot be null or empty", redirect)
                    builder.f = redirect
                    // State and nonce each come from 16 fresh random bytes drawn separately, so
                    // neither can be derived from the other or from the verifier.
                    val random = SecureRandom()
                    val bytes = ByteArray(16)
                    random.nextBytes(bytes)
                    val state: String? = Base64.encodeToString(bytes, 11)
                    if (state != null) {
                        AppUtils.checkNotEmpty(state, "state cannot be empty if defined")
                    }
                    builder.h = state
                    val random1 = SecureRandom()
                    val bytes1 = ByteArray(16)
                    random1.nextBytes(bytes1)
                    val nonce: String? = Base64.encodeToString(bytes1, 11)
                    if (nonce != null) {
                        AppUtils.checkNotEmpty(nonce, "nonce cannot be empty if defined")
                    }
                    builder.i = nonce
                    val pattern = o_2.a
                    // PKCE code verifier and its challenge
                    val random2 = SecureRandom()
                    // The verifier uses 64 random bytes, four times the size used for state and
                    // nonce.
                    val bytes2 = ByteArray(64)
                    random2.nextBytes(bytes2)
                    var verifier: String? = Base64.encodeToString(bytes2, 11)
                    if (verifier != null) {
                        o_2.a(verifier)
                        builder.j = verifier
                        try {
                            val digest = MessageDigest.getInstance("SHA-256")
                            // The challenge is the encoded SHA-256 digest of the verifier's bytes
                            // and reuses the same variable; if SHA-256 is missing, the variable
                            // still holds the verifier, so the challenge equals it.
                            digest.update((verifier as java.lang.String).getBytes("ISO_8859_1"))
                            val bytesDigest = digest.digest()
                            verifier = Base64.encodeToString(bytesDigest, 11)
                        } catch (e: NoSuchAlgorithmException) {
                            AppAuthLogger.info("SHA-256 is not supported on this device! Using plain challenge", e)
                        } catch (e: UnsupportedEncodingException) {
                            val args = arrayOf<Any?>(e)
                            AppAuthLogger.getInstance()
                                .log(6, null, "ISO-8859-1 encoding not supported on this device!", args)
                            // An encoding failure is logged and then aborts the whole run, so the
                            // request handler is not called.
                            throw IllegalStateException("ISO-8859-1 encoding not supported", e)
                        }
                        builder.k = verifier
                        // A second SHA-256 lookup decides the method and matches the branch taken
                        // above: S256 when the digest exists, plain when it does not.
                        var method = "plain"
                        try {
                            MessageDigest.getInstance("SHA-256")
                            method = "S256"
                        } catch (e: NoSuchAlgorithmException) {
                        }
                        builder.l = method
                    } else {
                        // Reached only if the encoder returns null; then no PKCE values are set.
                        builder.j = null
                        builder.k = null
                        builder.l = null
                    }
                    // Scopes are always openid and profile; caller parameters do not change them.
                    builder.g = UiHelpers.joinScopes(Arrays.asList("openid", "profile"))
                    // The copied caller parameters are checked against h_2.s before they replace
                    // the empty map set earlier.
                    builder.m = ParamUtils.checkAdditionalParams(params, h_2.s)
                    // Null locales are allowed; a non-null value first goes through the not-empty
                    // check.
                    val locales = tertiary as String?
                    if (locales != null) {
                        AppUtils.checkNotEmpty(
                            locales,
                            "uiLocales must be null or not empty"
                        )
                    }
                    builder.d = locales
                    // All set entries are joined with spaces into one string, in the set's
                    // iteration order, before joinScopes; e.g. {"recover", "login"} becomes
                    // "recover login". A null set leaves this value unset.
                    if (set != null) {
                        builder.c = UiHelpers.joinScopes(
                            Arrays.asList(
                                set.joinToString(" ")
                            )
                        )
                    }
                    // The caller receives the builder itself, not a finished request.
                    requestHandler.invoke(builder)
                }
                return
            }
        }
    }
}
