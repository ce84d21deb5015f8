package app.address

// Loads the app config without forcing a refresh and returns its result.
class AppConfigRefresher(private val linkHandler: AppDomainLinkHandler) {

    /**
     * Reaches the config service through the link handler's public property.
     */
    suspend operator fun invoke(): Any? {
        return linkHandler.appConfigService.load(false)
    }
}
