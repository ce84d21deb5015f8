package app.config

/**
 * The app's remote config: the one stored from the last load, or a load from the backend.
 * ConfigoRepository fetches it; ConfigRepository falls back to the stored one when offline.
 */
interface ConfigService {
    fun getCachedConfig(): AppConfig

    suspend fun load(forceNetwork: Boolean): AppConfig

    /** The config, letting the stored one serve when useCachedConfig is true. */
    suspend fun getAppConfig(useCachedConfig: Boolean): AppConfig = load(!useCachedConfig)
}
