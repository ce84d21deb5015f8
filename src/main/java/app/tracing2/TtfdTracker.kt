/*
 * Starts the "sso_ttfd" performance trace only when an app domain ID is stored and no
 * authentication tokens exist. stop just clears the stored holder.
 */
package app.tracing2

import app.coroutines3.AppDomainPreferences
import com.google.firebase.perf.metrics.Trace
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import telemetry.ObjectHolder
import telemetry.PerformanceController
import telemetry.Tracer

class TtfdTracker(
    val appDomainStorage: AppDomainPreferences,
    val authDataSource: AuthenticationDataSource,
    val performanceSdk: PerformanceController
) : Tracer {
    var ttfdTrace: ObjectHolder? = null

    override fun start() {
        // The cast requires authDataSource to be an AuthenticationDataSourceImpl. Any other
        // implementation makes start throw a ClassCastException once an app domain ID exists.
        if (!appDomainStorage.hasAppDomainId() || (authDataSource as AuthenticationDataSourceImpl).hasTokens()) {
            return
        }
        // The trace starts at once. A null first value is never started.
        ttfdTrace = performanceSdk.newTrace("sso_ttfd")
            .also { (it.first as Trace?)?.start() }
    }

    override fun stop() {
        ttfdTrace = null
    }
}
