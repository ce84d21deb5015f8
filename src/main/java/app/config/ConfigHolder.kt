package app.config

class ConfigHolder(
    private val configService: ConfigService,
) {
    /**
     * Calls getAppConfig on every call and returns only its webViewLinks.
     */
    fun getConfig(): WebViewLinksData {
        return configService.getAppConfig().webViewLinks
    }
}
