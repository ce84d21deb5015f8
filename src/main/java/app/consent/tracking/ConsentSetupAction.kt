package app.consent.tracking

import I4.c_2
import S7.b_2
import T4.a_2
import android.app.Application
import android.content.Context
import android.view.View
import com.google.firebase.messaging.s_2
import flows.FlowHolder
import z4.A_2
import z4.p_2

/**
 * Delegate 0 expects an s_2 target, 1 a FlowHolder, and any other value a View. The View
 * constructor always selects the view branch.
 */
class ConsentSetupAction(
    private val allowTracking: Boolean,
    private val delegate: Int,
    private val target: Any,
) : () -> Any? {

    constructor(target: View, visible: Boolean) : this(visible, 2, target)

    override fun invoke(): Any? = when (delegate) {
        0 -> {
            // Each user setting gets the tracking flag; failures go to the crash shield
            if (!a_2.b(A_2::class.java)) {
                try {
                    val setting = A_2.f
                    setting.d = allowTracking
                    setting.b = System.currentTimeMillis()
                    if (A_2.b.get()) {
                        A_2.a.j(setting)
                    } else {
                        A_2.a.d()
                    }
                } catch (e: Throwable) {
                    a_2.a(e, A_2::class.java)
                }
            }
            if (!a_2.b(A_2::class.java)) {
                try {
                    val setting = A_2.e
                    setting.d = allowTracking
                    setting.b = System.currentTimeMillis()
                    if (A_2.b.get()) {
                        A_2.a.j(setting)
                    } else {
                        A_2.a.d()
                    }
                } catch (e: Throwable) {
                    a_2.a(e, A_2::class.java)
                }
            }
            // Initialisation runs only when tracking is allowed; revoking consent does not undo
            // it.
            if (allowTracking) {
                val app = p_2.a() as Application
                c_2.c(app, p_2.b())
            }
            if (!a_2.b(A_2::class.java)) {
                try {
                    val setting = A_2.d
                    setting.d = allowTracking
                    setting.b = System.currentTimeMillis()
                    if (A_2.b.get()) {
                        A_2.a.j(setting)
                    } else {
                        A_2.a.d()
                    }
                } catch (e: Throwable) {
                    a_2.a(e, A_2::class.java)
                }
            }
            if (allowTracking) {
                p_2.s = true
            }

            val context = (target as s_2).a_3 as Context
            // Written on every run as the inverse of allowTracking. apply() stores the value
            // asynchronously.
            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .edit()
                .putBoolean("limitEventUsage", !allowTracking)
                .apply()
            if (allowTracking) {
                b_2.e(context.applicationContext as Application, null)
            }
            Unit
        }

        1 -> {
            // A null flow or a false flag emits nothing, and the tryEmit result is ignored.
            if (allowTracking) {
                (target as FlowHolder).flow()?.tryEmit(Unit)
            }
            Unit
        }

        else -> {
            // View.GONE when tracking is not allowed, View.VISIBLE otherwise. Height is reset to
            // WRAP_CONTENT.
            val visibility = if (!allowTracking) 8 else 0
            val view = target as View
            view.visibility = visibility
            view.layoutParams.height = -2
            Unit
        }
    }
}
