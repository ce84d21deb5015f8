/*
 * Sets the User-Agent on image requests from the current app domain and, when WebP is enabled in
 * ImageConfig, an Accept header that prefers image/webp over other types at q=0.8.
 */
package app.akamai

import app.coroutines3.AppDomainPreferences
import app.di3.AppForegroundChecker
import app.image.ImageConfig
import okhttp3.Interceptor
import okhttp3.Response
import useragent.buildUserAgent

class ImageHeaderInterceptor(
    private val imageConfig: ImageConfig,
    private val userAgentProvider: AppForegroundChecker,
    private val appDomainStorage: AppDomainPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val domain = appDomainStorage.getAppDomain()
        // With no stored domain, domain?.id.toString() produces the string "null", which goes into
        // the user agent.
        val userAgent = buildUserAgent(userAgentProvider, domain?.id.toString())

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("User-Agent", userAgent)
        // When WebP is disabled, any Accept header already on the request is left as it is.
        if (imageConfig.isWebpEnabled) {
            requestBuilder.header("Accept", "image/webp, */*;q=0.8")
        }

        return chain.proceed(requestBuilder.build())
    }
}
