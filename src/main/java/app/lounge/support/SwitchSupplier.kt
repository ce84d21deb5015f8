package app.lounge.support

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import de.fenrorel.lounge.R
import app.filters2.FilterCommonFragment
import telemetry.PerformanceController
import app.session.SessionRepository

/**
 * One Function0 that picks its work by selector and casts target to the type that branch expects,
 * so a selector paired with the wrong target throws ClassCastException; a selector without a
 * branch here throws NoWhenBranchMatchedException.
 */
class SwitchSupplier(val selector: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            4 -> return (target as PerformanceController).lazyInstance.value
            7 -> {
                // Builds sign-in options from the defaults plus the e-mail scope and the web client
                // id taken from resources, for which a server auth code is requested.
                val clientId = (target as SessionRepository).resourceProvider.getString(R.string.default_web_client_id)
                return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestServerAuthCode(clientId)
                    .build()
            }
            9 -> {
                val fragment = target as FilterCommonFragment
                // The flags are: no campaign id, opened from the brand catalog, and a filter
                // currently applied.
                return fragment.trackerFactory.create(fragment.campaignId == null, fragment.isFromBrandCatalog, fragment.currentFilter() != null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
