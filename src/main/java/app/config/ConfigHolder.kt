package app.config

class ConfigHolder(
    val configService: ConfigService,
) {
    /**
     * Reads the cached config on every call and returns only its web view links.
     */
    fun getConfig(): WebViewLinksData {
        return configService.getCachedConfig().webViewUrls
    }
}
