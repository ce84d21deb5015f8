/*
 * Bundles all URL sets, app status and locale into one immutable configuration.
 */
package app.config

data class AppConfig(
    val apiUrls: ApiUrls,
    val baseUrls: BaseUrls,
    val mediaUrls: MediaUrls,
    val webViewUrls: WebViewLinksData,
    val appStatus: AppStatus,
    val locale: AppLocale,
)
