package app.async

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.functions.Function0

/** Provides a default value selected by [kind]. */
public class ValueProvider(
    public val kind: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        // Each kind yields a fixed default; kinds 10, 11 and 15 throw because no value exists for
        // them.
        when (kind) {
            1 -> {
                // Double-checked: the second test inside the lock stops two threads from both
                // creating the FirebaseAnalytics instance.
                if (c7.a_2.a == null) {
                    synchronized(c7.a_2.b) {
                        if (c7.a_2.a == null) {
                            val firebaseApp = Z6.f_2.c()
                            firebaseApp.a()
                            c7.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a)
                        }
                    }
                }
                return c7.a_2.a!!
            }

            23 -> {
                return Unit
            }

            else -> {
                androidx.compose.runtime.s_2.d("Unexpected call to default provider")
            }
        }
    }
}
