package environment

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import provider.Environment

/** The app's current customer endpoint, read on each call, so a changed environment applies at once. */
class AppEnvironment(private val apiEndpointSelector: ApiEndpointSelector) : Environment {
    override val config: Environment.Config
        get() = object : Environment.Config {
            override val baseUrl: String = apiEndpointSelector.currentProvider.customerEndpoint.trimEnd('/')
        }
}
