package app.config2

import app.cache.Cacheable
import app.cache.MemoryCache
import app.cache.TimedCachingPolicy
import app.config.AppConfig
import app.config.ConfigService
import app.coroutines3.AppDomainPreferences
import retrofit2.HttpException

class ConfigRepository(
    private val configService: ConfigoRepository,
    private val cache: Cacheable,
    private val appDomainStorage: AppDomainPreferences
) : ConfigService {

    private val staleConfigCacheKey = "Hb.c"
    private val lock = Any()

    private val cacheKey: TimedCachingPolicy = TimedCachingPolicy()

    override suspend fun load(forceRefresh: Boolean): AppConfig {
        // Reset stale config flag
        if (forceRefresh) {
            // A forced refresh clears the stale flag so that a fetch is attempted.
            updateStaleFlag(false)
        }

        // Check for stale config
        val isStaleConfig = synchronized(lock) {
            cache.get<Boolean>(
                key = staleConfigCacheKey,
                cacheKey = cacheKey
            )
        } == true

        if (!isStaleConfig) {
            // If config isn't stale, try a fetch and fall back on the lastKnownConfig
            return fetchWithFallback(forceRefresh)
        } else {
            // If config is stale, and the lastKnownConfig isn't stale, use it
            val lastKnownConfig = getLastKnownConfig()
            if (lastKnownConfig.isSuccess) {
                return lastKnownConfig.getOrThrow()
            } else {
                // If lastKnownConfig is unusable, clear the stale flag and try a fetch
                updateStaleFlag(false)
                return fetchWithFallback(forceRefresh)
            }
        }
    }

    private suspend fun fetchWithFallback(forceRefresh: Boolean): AppConfig = try {
        configService.load(forceRefresh)
    } catch (exception: Exception) {
        // On network or HTTP errors, provide the lastKnownConfig
        if (!exception.isNetworkError() && exception !is HttpException) {
            // other errors are not connection or server related, so rethrow
            throw exception
        }
        val lastKnownConfig = getLastKnownConfig()
        if (lastKnownConfig.isSuccess) {
            // The fetch failed but lastKnownConfig is usable: set the stale flag so that
            // successive loads use the lastKnownConfig
            updateStaleFlag(true)
        }
        if (lastKnownConfig.isFailure) {
            // No usable lastKnownConfig, so rethrow the fetch exception
            throw exception
        }

        lastKnownConfig.getOrThrow()
    }

    private fun getLastKnownConfig(): Result<AppConfig> {
        val lastKnownConfig = configService.getCachedConfig()

        // Check if lastKnownConfig is of the appropriate locale
        val configLocale = lastKnownConfig.locale.identifier?.replace("-", "_")
        val appDomainLocale = appDomainStorage.getAppDomain()?.apiLocale

        // The cached config is usable only when it was stored and its locale matches. For example,
        // "en-US" becomes "en_US" before being compared with apiLocale, and a null locale always
        // fails.
        return if (configService.configoPreferences.preferences.contains("configo_app_config") &&
            configLocale != null && configLocale == appDomainLocale
        ) {
            Result.success(lastKnownConfig)
        } else {
            Result.failure(
                IllegalStateException(
                    "Stale lastKnownConfig (appDomainLocale: $appDomainLocale, configLocale: ${lastKnownConfig.locale.identifier})."
                )
            )
        }
    }

    private fun updateStaleFlag(isStale: Boolean) {
        synchronized(lock) {
            if (isStale) {
                cache.put(
                    key = staleConfigCacheKey,
                    value = true,
                    cacheKey = cacheKey
                )
            } else {
                ((cache as MemoryCache).caches[cacheKey]?.store as? MutableMap<String, *>)?.remove(staleConfigCacheKey)
            }
        }
    }

    override fun getCachedConfig(): AppConfig {
        return configService.getCachedConfig()
    }
}
