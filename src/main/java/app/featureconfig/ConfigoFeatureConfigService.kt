/*
 * Turns the raw value stored under a key's name into a typed feature config, and keeps parsed
 * results in a shared LRU memory cache. A cached entry is reused only while the raw value it was
 * parsed from is still the stored one. Otherwise the key's Moshi adapter parses the value inside a
 * tracer span. Cache errors go to the crash reporter and count as a miss.
 */
package app.featureconfig

import app.cache.Cacheable
import app.cache.LruCachingPolicy
import app.cache.MemoryCache
import app.remote.TracerTagger as SharedHelper
import app.libversion.TypedHolder
import app.monitoring.CrashReporter
import app.monitoring.CrashlyticsLogger
import app.config2.ConfigoPreferences
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher
import app.remote.RemoteConfigHandler as SpanScope
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.featureconfig.AbstractConfigKey

public class ConfigoFeatureConfigService(
    private val configSource: TypedHolder,
    private val moshi: Moshi,
    private val cache: Cacheable,
    private val tracer: SharedHelper,
    private val crashlytics: CrashReporter,
) : FeatureConfigService {
    /**
     * Serializes cache access, so the recheck and the put at the end run as one step.
     */
    private val lock = Any()

    override fun <T : FeatureConfig> loadFeatureConfig(key: AbstractConfigKey<T>): T {
        val raw = (configSource.value as ConfigoPreferences).getStoredConfig().featureConfigs[key.name]
            ?: return key.defaultValue()
        val cached = runCatching {
            synchronized(lock) {
                (cache as MemoryCache).get<CachedFeatureConfig>("${key.javaClass.name}.${key.name}", cacheType)
            }
        }.onFailure { ex ->
            (crashlytics as CrashlyticsLogger).recordException(
                RuntimeException("Error retrieving cached feature config '${key.name}'", ex),
            )
        }.getOrNull()
        // The cached entry is only valid while its raw config is unchanged
        if (cached != null && cached.raw == raw) {
            // Entries under this key string are written here from values parsed by the same key's
            // adapter.
            @Suppress("UNCHECKED_CAST")
            return cached.config as T
        }
        val span = tracer.tracer.buildSpan("configo_parse_feature").start()
        tracer.tagger.addAttributes(span)
        span.putTag("feature.name", key.name)
        // use closes the scope once parsing ends, and a parse exception is reported together with
        // the raw value instead of being thrown.
        val parsedConfig = SpanScope(1, span).use { scope ->
            val adapter = key.valueAdapter(moshi)
            try {
                adapter.fromJsonValue(raw)
            } catch (e: Exception) {
                scope.reportFeatureParsingError(e, raw)
                null
            }
        }
        if (parsedConfig != null) {
            runCatching {
                synchronized(lock) {
                    // The stored config may change while parsing runs; skipping the put in that
                    // case keeps a stale parse out of the cache.
                    val latestRaw = (configSource.value as ConfigoPreferences).getStoredConfig().featureConfigs[key.name]
                    if (latestRaw == raw) {
                        (cache as MemoryCache).put("${key.javaClass.name}.${key.name}", CachedFeatureConfig(raw, parsedConfig), cacheType)
                    }
                }
            }.onFailure { ex ->
                (crashlytics as CrashlyticsLogger).recordException(
                    RuntimeException("Error caching feature config '${key.name}'", ex),
                )
            }
        }
        // A failed parse, or an adapter that returns null, yields the default and is never cached.
        return parsedConfig ?: key.defaultValue()
    }

    private companion object {
        const val CACHE_SIZE = 256

        /**
         * The companion makes this policy shared by all instances.
         */
        val cacheType = LruCachingPolicy("ConfigoFeatureConfigService", CACHE_SIZE)
    }
}
