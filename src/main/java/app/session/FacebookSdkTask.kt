/*
 * Implements Callable so a caller can run one Facebook SDK job by id and get back an untyped
 * result: a wrapped task, an Optional e-mail, a directory, or null. Ids 0 to 2 return from inside
 * their branch, while any other id runs the restore path and reaches the final return null. In
 * that path the cached token is restored before the profile, and the profile check afterwards
 * reads both. Failures in the guarded logging blocks are passed to T4.a_2.a instead of being
 * thrown.
 */
package app.session

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import app.image3.Optional
import com.facebook.appevents.FlushReason
import org.json.JSONException
import org.json.JSONObject
import x.n0_2
import java.util.concurrent.Callable

/**
 * Background work around the Facebook SDK, selected by [taskId]:
 * 0 wraps the e-mail lookup of task 1 for later execution, 1 looks up the e-mail
 * of the current user, 2 returns the SDK's cache directory and any other id
 * restores the cached access token and profile and starts app event logging.
 */
internal class FacebookSdkTask(private val taskId: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (taskId) {
            // Returns whatever ui.d_2 makes of a new id-1 task, so the e-mail lookup logic lives
            // in a single branch.
            0 ->
                return ui.d_2(FacebookSdkTask(1), 1)

            1 -> {
                val request = z4.u_2(ch.a_2.v(), "me", null, null, C4.c_2(2))
                // Restricts the request to the email field by adding a fields parameter before
                // request.c() is called.
                request.d.putString("fields", "email")
                val response = request.c()
                var email: String? = null
                val jsonObject = response.d
                // The email is read only when response.c is null and response.d holds JSON; a
                // non-null response.c, missing JSON or a missing key all yield Optional(null).
                if (response.c == null && jsonObject != null) {
                    email = if (jsonObject.has("email")) jsonObject.getString("email") else null
                }
                return Optional(email)
            }

            2 -> {
                // A null context raises the same exception type and message that Kotlin uses for
                // an unset lateinit property.
                val applicationContext = z4.p_2.h
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property applicationContext has not been initialized"
                    )
                return applicationContext.cacheDir
            }

            else -> {
                val accessTokenManager = z4.g_2.f.a()
                val sharedPreferences = accessTokenManager.b.a as SharedPreferences
                var accessToken: z4.b_2? = null

                // Even after contains succeeds, getString can still return null, and the next
                // check handles that case; malformed JSON is caught and treated as having no
                // cached token.
                if (sharedPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    val cachedJSON =
                        sharedPreferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                    if (cachedJSON != null) {
                        accessToken = try {
                            ch.a_2.p(JSONObject(cachedJSON))
                        } catch (e: JSONException) {
                            null
                        }
                    }
                }

                accessToken?.let {
                    accessTokenManager.c(it, false)
                }

                val profileManagerHolder = z4.l_2.f
                val storedManager = profileManagerHolder.b()
                var storedProfile: z4.y_2? = null
                // The profile is read from the SharedPreferences held in storedManager.b, which is
                // cast through n0_2. A missing key or malformed JSON leaves storedProfile null,
                // and then nothing is stored.
                val jsonString = ((storedManager.b as n0_2).a as SharedPreferences)
                    .getString("com.facebook.ProfileManager.CachedProfile", null)

                if (jsonString != null) {
                    storedProfile = try {
                        z4.y_2(JSONObject(jsonString))
                    } catch (e: JSONException) {
                        null
                    }
                }
                storedProfile?.let {
                    storedManager.a(it, false)
                }

                val token = ch.a_2.y()

                // The profile is refreshed only when ch.a_2.y() is true,
                // profileManagerHolder.b().c is still null after the restore, and a current token
                // exists.
                if (token && profileManagerHolder.b().c == null) {
                    val currentAccessToken = ch.a_2.v()
                    currentAccessToken?.let {
                        // y() is called again here rather than reusing token, so if its result has
                        // changed since the first call, the null branch is taken.
                        if (!ch.a_2.y()) {
                            profileManagerHolder.b().a(null, true)
                        } else {
                            O4.L_2.o(z4.c_2(0), it.e)
                        }
                    }
                }

                val context = z4.p_2.a()
                val userId = z4.p_2.d

                if (z4.A_2.b()) {
                    val appEventsLogger = A4.n_2(context, userId)
                    // checkNotNull throws IllegalStateException when A4.n_2.b() yields null, which
                    // ends this branch before the flush.
                    val threadPool = checkNotNull(A4.n_2.b())
                    threadPool.execute(A4.j(context, 2, appEventsLogger))
                }

                // Each guarded block first asks T4.a_2.b whether to skip, and any Throwable it
                // throws goes to T4.a_2.a instead of escaping call().
                if (!T4.a_2.b(z4.A_2::class.java)) {
                    try {
                        collectIfEnabled()
                    } catch (e: Throwable) {
                        T4.a_2.a(e, z4.A_2::class.java)
                    }
                }

                val appContext = z4.p_2.a().applicationContext
                val loggerFacebookSdk = A4.n_2(appContext, null)

                if (!T4.a_2.b(loggerFacebookSdk)) {
                    try {
                        // The flush goes through a logger built with a null second argument,
                        // separate from the userId logger created above.
                        val flushReasonExplicit = FlushReason.EXPLICIT
                        A4.m_2.c(flushReasonExplicit)
                    } catch (e: Throwable) {
                        T4.a_2.a(e, loggerFacebookSdk)
                    }
                }
            }
        }
        return null
    }

    /**
     * Logs an fb_auto_applink event only when the AutoAppLinkEnabled manifest flag is true and
     * z4.A_2.b() is true; if the URL scheme check fails, a SchemeWarning parameter and a log
     * warning are added. Only NameNotFoundException is caught here, so other exceptions reach the
     * Throwable handler in call().
     */
    private fun collectIfEnabled() {
        try {
            val context = z4.p_2.a()
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )

            val metaData = applicationInfo.metaData
            // Null metaData or an absent flag counts as disabled, because getBoolean defaults to
            // false.
            if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                val eventLogger = A4.n_2(context, null)
                val parameters = Bundle()
                if (!O4.L_2.w()) {
                    parameters.putString(
                        "SchemeWarning",
                        "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                    )
                    Log.w(
                        "z4.A",
                        "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                    )
                }

                if (z4.A_2.b()) {
                    eventLogger.d(parameters, "fb_auto_applink")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Without the package info there is nothing to log.
        }
    }
}
