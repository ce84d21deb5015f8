package app.sso3

import java.util.concurrent.TimeUnit

interface FreshnessCheck {
    companion object {
        // True when the given timestamp lies at most five minutes in the past.
        @JvmStatic
        fun isRecent(
            holder: TimeFactoryHolder,
            time: Long?,
        ): Boolean {
            // A null time is never recent. A future time gives a negative difference, so it counts
            // as recent.
            return time != null && System.currentTimeMillis() - time <= TimeUnit.MINUTES.toMillis(5)
        }
    }
}
