package app.imageloading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.ListView
import app.auth.LoginSucceeded
import app.auth.session.SsoLoginViewModel
import app.sso.SsoLogging
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import de.fenrorel.sso.exceptions.SsoException
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import net.openid.appauth.AuthorizationException

// Kinds of app.imageloading.DispatchRunnable that no file constructs (only kind 0 is built, by
// ImageRequestListener). Their branches are library callbacks that the decompiler merged in
// (Firebase personalization and installations, Play services tasks, Glide, WorkManager); they return
// to DispatchRunnable once a caller builds their kind.
class DispatchRunnablePending(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            1 -> {
                BrazeFeedFragment.S(this.extra as ListView, this.argument as FeedUpdatedEvent, this.target as BrazeFeedFragment)
            }
            2 -> {
                val actionModeCallbackProvider = this.target as U.f_2
                val actionMode = actionModeCallbackProvider.a.startActionMode(
                    U.m_2(this.argument as U.d_2),
                    1
                )
                actionModeCallbackProvider.h = actionMode
                // A null result means the action mode did not start; the extra is closed only in
                // that case.
                if (actionMode == null) {
                    (this.extra as U.e_2).close()
                }
            }
            3 -> {
                InAppMessageImmersiveBaseView.a(
                    this.target as View,
                    this.argument as InAppMessageImmersiveBaseView,
                    this.extra as ViewParent
                )
            }
            4 -> {
                val loginClient = this.target as W4.b_2
                val request = this.argument as W4.n_2
                val bundle = this.extra as Bundle
                // The success call to E is inside the try, so a FacebookException thrown by m or
                // by E itself leads to E being called again with the error and a null bundle.
                try {
                    loginClient.m(request, bundle)
                    loginClient.E(request, bundle, null)
                } catch (e: FacebookException) {
                    loginClient.E(request, null, e)
                }
            }
            5 -> {
                val handler = this.target as W4.C_2
                val request = this.argument as W4.n_2
                val bundle = this.extra as Bundle
                try {
                    handler.m(request, bundle)
                    handler.B(request, bundle)
                } catch (e: FacebookServiceException) {
                    val error = e.b
                    handler.A(request, error.d, error.a(), error.b.toString())
                } catch (e: FacebookException) {
                    handler.A(request, null, e.message, null)
                }
            }
            6 -> {
                SessionManager.b(this.target as SessionManager, this.argument as Context, this.extra as W7.a_2)
            }
            7 -> {
                val viewModel = this.target as SsoLoginViewModel
                val authState = viewModel.authState
                // Without an auth state nothing is applied or saved, and the login fails with the
                // corrupt-state message.
                if (authState != null) {
                    val authResponse = this.argument as net.openid.appauth.x_2?
                    val authException = this.extra as AuthorizationException?
                    authState.g(authResponse, authException)
                    // A failure to persist is only logged; the response is still processed below.
                    try {
                        viewModel.authStateStore.save(authState)
                    } catch (e: Exception) {
                        SsoLogging.logError(viewModel.logger, "Failed to persist auth state while processing authorization response", e)
                    }
                    // A non-null response counts as success. The pending request and the
                    // in-progress flag are cleared before LoginSucceeded is emitted.
                    if (authResponse != null) {
                        lk.c_2.a.b("Token request successful")
                        viewModel.pendingRequest = null
                        viewModel.isLoginInProgress.set(false)
                        viewModel.loginState.j(LoginSucceeded)
                    } else {
                        viewModel.onLoginFailed(SsoException("SSO token request step failed: $authException", authException))
                    }
                } else {
                    viewModel.onLoginFailed(SsoException("Login failed. Auth state might be corrupt.", null))
                }
            }
            8 -> {
                val transportManager = this.target as Y7.f_2
                // Kinds 8 to 10 differ only in which setter puts the argument into the fresh
                // builder's message.
                val metricBuilder = Z7.A_2.y()
                metricBuilder.i()
                Z7.A_2.t(metricBuilder.b as Z7.A_2, this.argument as Z7.t_2)
                transportManager.d(metricBuilder, this.extra as ApplicationProcessState)
            }
            9 -> {
                val transportManager = this.target as Y7.f_2
                val metricBuilder = Z7.A_2.y()
                metricBuilder.i()
                Z7.A_2.u(metricBuilder.b as Z7.A_2, this.argument as Z7.J_2)
                transportManager.d(metricBuilder, this.extra as ApplicationProcessState)
            }
            10 -> {
                val transportManager = this.target as Y7.f_2
                val metricBuilder = Z7.A_2.y()
                metricBuilder.i()
                Z7.A_2.v(metricBuilder.b as Z7.A_2, this.argument as Z7.x_2)
                transportManager.d(metricBuilder, this.extra as ApplicationProcessState)
            }
            11 -> {
                val personalization = this.target as b8.d_2
                val parameterKey = this.argument as String
                val configContainer = this.extra as c8.e_2
                val assignments = personalization.a
                val analytics = (assignments.a as G7.b_2<*>).get() as d7.b_2?
                if (analytics != null) {
                    val personalizationMetadata = configContainer.e
                    // Empty metadata, empty configs, a key without a choice or an empty choiceId
                    // all log nothing.
                    if (personalizationMetadata.length() >= 1) {
                        val configs = configContainer.b
                        if (configs.length() >= 1) {
                            val choice = personalizationMetadata.optJSONObject(parameterKey)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    val loggedChoices = assignments.b as MutableMap<String, String>
                                    // The check and the put happen under one lock, so a given
                                    // choiceId is logged at most once per key until the key's
                                    // choice changes. The return exits run() entirely.
                                    synchronized(loggedChoices) {
                                        // this choice was already logged for the key
                                        if (choiceId == loggedChoices[parameterKey]) {
                                            return
                                        }
                                        loggedChoices[parameterKey] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", parameterKey)
                                    bundle.putString("arm_value", configs.optString(parameterKey))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    // A missing armIndex is sent as -1.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    val connector = analytics as d7.c_2
                                    connector.a("fp", "personalization_assignment", bundle)
                                    val fpcBundle = Bundle()
                                    fpcBundle.putString("_fpid", choiceId)
                                    connector.a("fp", "_fpc", fpcBundle)
                                }
                            }
                        }
                    }
                }
            }
            12 -> {
                val intent = this.argument as Intent
                val completion = this.extra as W5.h_2
                val service = this.target as com.google.firebase.messaging.f_2
                // completion runs in finally, so it is signalled even when handleIntent throws.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.b(null)
                }
            }
            13 -> {
                val loader = this.target as Q9.a_2
                val loaderCallback = this.argument as com.bumptech.glide.c_2
                val threadPoolExecutor = this.extra as ThreadPoolExecutor
                // Every failure, including the missing-config exception thrown below, is reported
                // to loaderCallback, and the executor is shut down.
                try {
                    val config = ch.a_2.o(loader.a)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.b as e2.n_2
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor
                    }
                    (config.b as e2.g_2).a(e2.j(loaderCallback, threadPoolExecutor))
                } catch (th: Throwable) {
                    loaderCallback.y(th)
                    threadPoolExecutor.shutdown()
                }
            }
            14 -> {
                val task = this.target as e3.e_2
                val future = this.argument as androidx.work.impl.utils.futures.j<*>
                val workSpec = this.extra as e3.s_2
                // If the future is interrupted or fails, the work is treated as needing
                // rescheduling.
                var reschedule = true
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keeps the default of rescheduling
                } catch (e: ExecutionException) {
                    // keeps the default of rescheduling
                }
                synchronized(task.k_2) {
                    val workId = I5.g_2.v(workSpec.c)
                    val workSpecId = workId.a
                    // The entry is removed only if it is the same instance (===), so a newer spec
                    // stored under the same id is left in place.
                    if (task.c(workSpecId) === workSpec) {
                        task.b(workSpecId)
                    }
                    d3.q_2.d().a(e3.e_2.l, e3.e_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Listeners are notified while the lock is still held.
                    for (listener in task.j as ArrayList<e3.c_2>) {
                        listener.a(workId, reschedule)
                    }
                }
            }
            15 -> {
                val call = (this.target as m3.e_2).c as hk.l_2
                val canceled = call.b.r()
                val callback = this.argument as hk.f_2
                // A canceled call gets IOException("Canceled") on the failure path instead of
                // delivering the response.
                if (canceled) {
                    callback.g(call, IOException("Canceled"))
                } else {
                    callback.h(call, this.extra as hk.N_2)
                }
            }
            16 -> {
                val call = (this.target as m3.e_2).c as hk.l_2
                (this.argument as hk.f_2).g(call, this.extra as Throwable)
            }
            17 -> {
                val key = this.argument as String
                val value = this.extra as String
                val core = (this.target as m7.o_2).g
                try {
                    (core.d.d as B2.v_2).l(key, value)
                } catch (e: IllegalArgumentException) {
                    val context = core.a
                    // Bit 2 of applicationInfo.flags is FLAG_DEBUGGABLE: debuggable builds
                    // rethrow, other builds log and drop the attribute.
                    if (context != null && (2 and context.applicationInfo.flags) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            else -> {
                val host = this.target as vc.x_2
                val items = this.extra as ArrayList<*>
                val callback = Vc.g_2(host, 25, items)
                host.w0(this.argument as Bc.a_2, true, callback)
            }
        }
    }
}
