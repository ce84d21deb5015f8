/*
 * Parses raw remote experiment values into assignment objects with Moshi adapters and caches each
 * parse result under the parameter's class name and key. A caller checks getCachedSpecs first, and
 * on a miss or a changed value calls parseAbTestConfig and then cacheSpecs. Cache reads and writes
 * both run under lock, and any failure in them is recorded with crashlytics rather than thrown.
 */
package abtesting.configo

import de.fenrorel.lounge.abtesting.configo.ABCExperimentConfig
import abtesting.assignment.Assignment
import de.fenrorel.lounge.abtesting.configo.BooleanExperimentConfig
import abtesting.assignment.ExperimentParameter
import app.config2.ConfigoPreferences
import app.holder.TaggedHolder
import app.cache.LruCachingPolicy as CacheUpdateCallback
import app.cache.Cacheable
import app.monitoring.CrashReporter
import app.remote.TracerTagger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.abtesting.Experiment.AdaptedSpecs
import de.fenrorel.lounge.abtesting.Experiment.TypedSpecs
import de.fenrorel.lounge.abtesting.configo.ABCExperimentConfigJsonAdapter
import de.fenrorel.lounge.abtesting.configo.BooleanExperimentConfigJsonAdapter
import abtesting.configo.ExperimentProfileService.InvalidTypedSpecsProfileTypeException
import kotlin.reflect.KClass
import kotlin.reflect.KFunction1

internal class ExperimentProfileService(
    val configProvider: TaggedHolder,
    val moshi: Moshi,
    val cache: Cacheable,
    val crashlytics: CrashReporter,
    val tracer: TracerTagger
) {

    // guards configo storage required for caching by specs and assertion of configo store
    val lock = Any()

    /**
     * Stores the value together with its parsed assignment only if the stored config still maps
     * specs.key to an equal value, so a result parsed from a value that has changed since is
     * dropped; the comparison and the put happen within one hold of the lock.
     */
    fun cacheSpecs(specs: ExperimentParameter, value: Any?, assignment: Assignment?) {
        runCatching {
            synchronized(lock) {
                // only cache when the remote value is still the current one
                if ((configProvider.value as ConfigoPreferences).getStoredConfig().abTests[specs.key] == value) {
                    cache.put(
                        "${specs.javaClass.name}.${specs.key}",
                        ValueWithCallback(value, assignment),
                        logger
                    )
                }
            }
        }.exceptionOrNull()?.let {
            // Errors from the config or the cache never reach the caller; they are wrapped with
            // the key and recorded.
            crashlytics.recordException(
                RuntimeException("Error caching experiment specs '${specs.key}'", it)
            )
        }
    }

    fun getCachedSpecs(specs: ExperimentParameter): ValueWithCallback? {
        val result = runCatching {
            synchronized(lock) {
                cache.get<ValueWithCallback>("${specs.javaClass.name}.${specs.key}", logger)
            }
        }
        result.exceptionOrNull()?.let {
            crashlytics.recordException(
                RuntimeException("Error retrieving cached experiment specs '${specs.key}'", it)
            )
        }
        // Null both on a miss and after a recorded failure, so callers treat errors as misses.
        return result.getOrNull()
    }

    fun <P : Assignment> parseAbTestConfig(specs: ExperimentParameter, value: Any): P {
        // TypedSpecs pick a registered adapter by profile type and fail when none is registered;
        // AdaptedSpecs supply their own factory.
        val adapterFactory: (Moshi) -> JsonAdapter<*> = when (specs) {
            is TypedSpecs<*, *> -> adapterFactories[specs.profileType]
                ?: throw InvalidTypedSpecsProfileTypeException(
                    "TypedSpecs.profileType must be one of ${adapterFactories.keys} but got " +
                        "${specs.profileType}. Consider using AdaptedSpecs"
                )
            is AdaptedSpecs<*, *> -> specs.adapterFactory
            else -> throw NoWhenBranchMatchedException()
        }
        // fromJsonValue converts an already decoded value such as a map; the cast is unchecked, so
        // a wrong P shows up where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return adapterFactory(moshi).fromJsonValue(value) as P
    }

    companion object {
        val adapterFactories: Map<KClass<*>, KFunction1<Moshi, JsonAdapter<*>>> = mapOf(
            BooleanExperimentConfig::class to ::BooleanExperimentConfigJsonAdapter,
            ABCExperimentConfig::class to ::ABCExperimentConfigJsonAdapter,
        )
        /**
         * Caching policy passed to both the put and the get of this class.
         */
        val logger = CacheUpdateCallback("ExperimentProfileService", 256)
    }

    /** A TypedSpecs names a profile type that no adapter in adapterFactories parses. */
    class InvalidTypedSpecsProfileTypeException(message: String) : IllegalArgumentException(message)
}
