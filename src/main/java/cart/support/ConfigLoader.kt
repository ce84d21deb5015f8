/*
 * Maps the config model read from configo into the app's own AppConfig type. The API, base and
 * media URL groups are rebuilt field by field, while the web view URLs, app control and locale are
 * handed over as they are.
 */
package cart.support

import app.config.ApiUrls
import app.config.AppConfig
import app.config.BaseUrls
import app.config.MediaUrls
import de.fenrorel.lounge.config.configo.ConfigoAppConfig

/**
 * Turns the fetched or stored configo config into the app's AppConfig, field by field.
 */
class ConfigLoader {
    /**
     * Builds a new AppConfig on each call, with no defaults or checks, so any value the source
     * lacks stays missing in the result.
     */
    fun toAppConfig(config: ConfigoAppConfig): AppConfig {
        // Held once so that the nineteen API fields below read from the same object.
        val api = config.apiUrls
        // BaseUrls and MediaUrls take positional arguments, so their order must follow the
        // constructors' parameter order. The source's appControl becomes appStatus.
        return AppConfig(
            apiUrls = ApiUrls(
                auth = api.auth,
                catalog = api.catalog,
                checkout = api.checkout,
                customer = api.customer,
                order = api.order,
                recommendation = api.recommendation,
                sizing = api.sizing,
                tokenManager = api.tokenManager,
                cart = api.cart,
                solnoMex = api.solnoMex,
                personalDetails = api.personalDetails,
                returns = api.returns,
                pseudonymization = api.pseudonymization,
                plusMembership = api.plusMembership,
                search = api.search,
                mobileApi = api.mobileApi,
                smartSearch = api.smartSearch,
                notificationSubscriptions = api.notificationSubscriptions,
                loyalty = api.loyalty,
            ),
            baseUrls = BaseUrls(config.baseUrls.loungeApi, config.baseUrls.loungeHttps, config.baseUrls.zalandoHttps),
            mediaUrls = MediaUrls(
                config.mediaUrls.articleImage,
                config.mediaUrls.video,
                config.mediaUrls.videoPreview,
                config.mediaUrls.document,
            ),
            webViewUrls = config.webViewUrls,
            appStatus = config.appControl,
            locale = config.locale,
        )
    }
}
