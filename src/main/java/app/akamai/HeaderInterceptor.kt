/*
 * Fills in the standard app headers on every API request before it is sent. App domain ID, sales
 * channel, language, user agent and app version keep any non-empty value the caller already set
 * and otherwise fall back to the stored app domain or built defaults. The remaining headers are
 * always overwritten. The two customer number headers are added only when the request lacks the
 * matching marker header. The active tracing span context is then injected into the headers
 * through HeaderEntries.
 */
package app.akamai

import android.os.Build
import app.coroutines3.AppDomainPreferences
import app.di3.AppForegroundChecker
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.customer.data.ContextDataProviderImpl
import app.device.DeviceConfig
import app.monitoring.SessionIdGenerator
import io.opentracing.Tracer
import io.opentracing.propagation.Format
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import useragent.buildUserAgent

class HeaderInterceptor(
    private val appDomainStorage: AppDomainPreferences,
    private val deviceChecker: DeviceConfig,
    private val flowIdProvider: SessionIdGenerator,
    private val tracer: Tracer,
    private val userAgentProvider: AppForegroundChecker,
    private val clientIdProvider: AttributionPreferences,
    private val customerContextDataProvider: ContextDataProviderImpl,
) : Interceptor {

    /**
     * Splitting on the colon keeps just the marker header name before it; the next field is
     * derived the same way.
     */
    private val customerNumberHeader = "customer-number-injected: ".split(":").first()

    private val customerHeader = "zalando-customer-injected: ".split(":").first()

    override fun intercept(chain: Interceptor.Chain): Response {
        val domain = appDomainStorage.getAppDomain()

        val appDomainId = chain.request().headerValue("X-APPDOMAINID", domain?.id)
        val salesChannel = chain.request().headerValue("X-Sales-Channel", domain?.salesChannel)
        // The stored locale uses underscores and the header hyphens, e.g. "de_DE" becomes "de-DE".
        val language = chain.request().headerValue("Accept-Language", domain?.apiLocale?.replace("_", "-"))
        // The built default user agent uses the already resolved appDomainId, not the raw stored
        // domain ID.
        val userAgent = chain.request().headerValue("User-Agent", buildUserAgent(userAgentProvider, appDomainId))
        val appVersion = chain.request().headerValue("X-App-Version", 488.toString())

        val requestBuilder = chain.request().newBuilder().apply {
            header("X-ANDROID-VERSION", "488.0")
            // header() replaces any existing value, so the values resolved above are written back
            // in place.
            header("X-App-Version", appVersion)
            header("X-Device-OS", "android")
            header("X-Device-OS-Version", Build.VERSION.RELEASE)
            header("X-APPDOMAINID", appDomainId)
            header("X-Sales-Channel", salesChannel)
            header("X-Frontend-Type", "mobile-app")
            header("X-Device-Type", if (deviceChecker.isTablet) "tablet" else "smartphone")
            // A fresh flow ID is drawn for every request.
            header("X-FLOW-ID", flowIdProvider.nextSessionId())
            header("CLIENT_TYPE", "android-app")
            header("User-Agent", userAgent)
            header("Content-Type", "application/json")
            header("Accept-Language", language)
            header("X-Zalando-Client-Id", clientIdProvider.getClientId())
            // With a null default, headerValue returns "" when the marker is absent or empty,
            // which is the only case where the customer number is injected.
            if (chain.request().headerValue(customerNumberHeader, null).isBlank()) {
                header("X-CUSTOMER-NUMBER", customerContextDataProvider.customerNumber)
            }
            if (chain.request().headerValue(customerHeader, null).isBlank()) {
                header("X-Zalando-Customer", customerContextDataProvider.customerNumber)
            }
        }

        // Inject current span into request headers (if a span is currently active)
        tracer.activeSpan()?.let { span ->
            tracer.inject(span.context(), Format.Builtin.TEXT_MAP, HeaderEntries(requestBuilder))
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Returns the request's header when it is non-empty, else default.toString(), else ""; for
     * example, with no X-Sales-Channel header and no stored domain, the result is "".
     */
    private fun Request.headerValue(header: String, default: Any?): String =
        header(header).takeIf { !it.isNullOrEmpty() } ?: default?.toString() ?: ""
}
