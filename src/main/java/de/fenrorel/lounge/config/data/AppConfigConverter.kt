/*
 * Turns a parsed AppConfigResponse into the app's AppConfig model and adds the hotline and
 * business hours from the remote country config. It starts from an AppConfig holding the flags and
 * contact data. Each optional response section that is present then replaces one property through
 * copy. A section that is absent leaves that property at its AppConfig default. Image paths and
 * phoenix URLs fall back field by field, while links are taken as they come, nulls included.
 */
package de.fenrorel.lounge.config.data

import de.fenrorel.lounge.config.model.AppConfig
import de.fenrorel.lounge.config.model.MediaBaseUrls
import de.fenrorel.lounge.config.model.PhoenixBaseUrls
import de.fenrorel.lounge.config.model.WebViewUrls
import remoteconfig.RemoteConfigProvider

class AppConfigConverter(
    private val remoteConfigProvider: RemoteConfigProvider
) {

    fun toAppConfig(response: AppConfigResponse): AppConfig {
        // May be null, and then phoneNumber and businessHour are null as well.
        val countryConfig = remoteConfigProvider.countryConfig()
        // Rebuilt with copy for each section present; each section writes a different property, so
        // their order does not change the result.
        var config = AppConfig(
            isShutdown = response.shutdown,
            isMaintenance = response.maintenance,
            phoneNumber = countryConfig?.hotline,
            email = response.content?.customerCareEmail,
            businessHour = countryConfig?.businessHours
        )
        // Replaced only when the server sent a non-null value; otherwise AppConfig's default for
        // supported stays.
        response.supported?.let { config = config.copy(supported = it) }
        response.imagePaths?.let {
            // Starts from MediaBaseUrls defaults, so a missing path keeps its default. For
            // example, if only videoPath arrives, the other two stay default. An imagePaths object
            // whose fields are all null still swaps in a fresh default MediaBaseUrls.
            var urls = MediaBaseUrls()
            it.videoPath?.let { videoPath ->
                urls = urls.copy(videoPath = videoPath)
            }
            it.videoPreviewPath?.let { videoPreviewPath ->
                urls = urls.copy(videoPreviewPath = videoPreviewPath)
            }
            it.zalandoArticleImagePath?.let { zalandoArticleImagePath ->
                urls = urls.copy(zalandoArticleImagePath = zalandoArticleImagePath)
            }
            config = config.copy(mediaBaseUrls = urls)
        }
        response.urls?.let {
            // Each missing URL falls back to the current phoenixUrls value. Since nothing has set
            // them yet, that is the AppConfig default. Some keys are renamed: reco, solnomex_v2,
            // peda.
            val urls = PhoenixBaseUrls(
                auth = it.auth ?: config.phoenixUrls.auth,
                recommendation = it.reco ?: config.phoenixUrls.recommendation,
                catalog = it.catalog ?: config.phoenixUrls.catalog,
                checkout = it.checkout ?: config.phoenixUrls.checkout,
                stockcart = it.stockcart ?: config.phoenixUrls.stockcart,
                customer = it.customer ?: config.phoenixUrls.customer,
                order = it.order ?: config.phoenixUrls.order,
                solnoMex = it.solnomex_v2 ?: config.phoenixUrls.solnoMex,
                returns = it.returns ?: config.phoenixUrls.returns,
                personalDetails = it.peda ?: config.phoenixUrls.personalDetails,
                pushTokenManager = it.tokenManager ?: config.phoenixUrls.pushTokenManager,
                pseudonymization = it.pseudonymization ?: config.phoenixUrls.pseudonymization,
                plusMembership = it.plusMembership ?: config.phoenixUrls.plusMembership
            )
            config = config.copy(
                phoenixUrls = urls
            )
        }
        response.links?.let {
            // Has no fallback: a null link becomes null in WebViewUrls. baseUrl comes from the top
            // level of the response, yet it is applied only when links is present. Renamed fields:
            // myAccountOrder to order, coronaHelp to faqsAnswer, ukraineWarLink to ukraineWarFAQ.
            val urls = WebViewUrls(
                baseUrl = response.baseUrl,
                myAccountUrl = it.myAccount,
                order = it.myAccountOrder,
                checkout = it.checkout,
                help = it.help,
                impress = it.impress,
                terms = it.terms,
                contact = it.contact,
                privacy = it.privacy,
                myAccountNewsletter = it.myAccountNewsletter,
                faqsAnswer = it.coronaHelp,
                ukraineWarFAQ = it.ukraineWarLink,
                deleteAccount = it.deleteAccount,
                psd2Link = it.psd2Link,
                sustainabilityLearnMore = it.sustainabilityLearnMore,
                recommendedRetailPriceHelp = it.recommendedRetailPriceHelp,
                anpcRoLink = it.anpcRoLink,
                cancelPlusMembership = it.cancelPlusMembership
            )
            config = config.copy(
                webViewUrls = urls
            )
        }
        return config
    }
}
