package app.image

import android.content.Context
import app.util.ContextUtils

// Providers of ContextValueProvider that no file names (the image painters use
// ProviderConnectionDrawable only): moved text unchanged out of the build.
abstract class ContextValueProviderPending<T : Any>(protected val context: Context) : (() -> T?) {

    class ProvideTaskResult(context: Context) : ContextValueProvider<X5.b_2>(context) {

        override fun invoke(): X5.b_2? {
            val client = Q5.h_2(context)
            val applicationContext = context.applicationContext
            // The client's task is created once and cached under its lock.
            val task = synchronized(client.l) {
                if (client.m == null) {
                    client.m = client.k.a(client.a).f(Q5.V0_2.INSTANCE, Q5.K_2(3))
                }
                client.m
            }
            // The result may be null, which the nullable cast allows.
            return Yj.d_2.s(task.f(Q5.V0_2.INSTANCE, Pa.L_2(applicationContext, 1))) as X5.b_2?
        }
    }

    class ProvideToggleDropDownValue(context: Context) : ContextValueProvider<Any>(context) {

        override fun invoke(): Any? {
            return ContextUtils.from(context)
        }
    }

    class ProvideSelectableTextValue(context: Context) : ContextValueProvider<Any>(context) {

        override fun invoke(): Any? {
            return ContextUtils.from(context)
        }
    }

    class ProvideContextValue(context: Context) : ContextValueProvider<Any>(context) {

        override fun invoke(): Any? {
            return ContextUtils.from(context)
        }
    }

}
