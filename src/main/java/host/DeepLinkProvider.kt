package host

import android.content.Intent
import android.net.Uri

/**
 * An activity that carries a link of its own to open once it is set up (OnBoardingActivity's
 * redirect); DeepLinkBaseActivity reads it in its deferred-link check.
 */
interface DeepLinkProvider {
    fun readIntentExtras(intent: Intent)

    fun deepLinkUri(): Uri?
}
