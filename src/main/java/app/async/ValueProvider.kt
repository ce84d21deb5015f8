package app.async

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** Provides a default value selected by [kind]. */
public class ValueProvider(
    public val kind: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        // Each kind yields a fixed default; kinds 10, 11 and 15 throw because no value exists for
        // them.
        when (kind) {
            // The shared FirebaseAnalytics instance of the default Firebase app, created on first
            // use under the extension's lock.
            1 -> return Firebase.analytics

            23 -> {
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
