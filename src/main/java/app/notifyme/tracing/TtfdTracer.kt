/*
 * Starts a Firebase Performance trace only when stored tokens are about to expire, and keeps its
 * holder until stop clears the reference.
 */
package app.notifyme.tracing

import com.google.firebase.perf.metrics.Trace
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import kotlin.time.Duration.Companion.minutes
import telemetry.ObjectHolder
import telemetry.PerformanceController
import telemetry.Tracer

class TtfdTracer(
    private val authDataSource: AuthenticationDataSource,
    private val performanceSdk: PerformanceController,
) : Tracer {

    var currentTrace: ObjectHolder? = null

    override fun start() {
        with(authDataSource as AuthenticationDataSourceImpl) {
            // The window is one minute, or 60,000 ms. The data source must be an
            // AuthenticationDataSourceImpl or the cast throws. With no tokens, nothing starts and
            // currentTrace keeps its old value.
            if (hasTokens() && isTokenExpiringWithin(1.minutes.inWholeMilliseconds)) {
                val holder = performanceSdk.newTrace("solnomex_ttfd")
                (holder.first as Trace?)?.start()
                currentTrace = holder
            }
        }
    }

    override fun stop() {
        currentTrace = null
    }
}
