// Stand-in for a Play-services trusted-time client (a Google service that is not rebuilt): it is
// built and held, and connects to nothing.
package trustedtime

import android.content.Context
import clientoptions.ClientOptions
import clientsettings.ClientSettings

class TrustedTimeClient(
    val context: Context,
    val api: Any,
    val options: ClientOptions,
    val settings: ClientSettings,
) {
    companion object {
        /** The key of the trusted-time API. */
        @JvmField
        val API = Any()
    }
}
