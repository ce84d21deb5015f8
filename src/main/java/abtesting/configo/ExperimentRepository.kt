/*
 * Resolves an experiment parameter's value from the remote config. The raw value is parsed into an
 * assignment, reusing the profile service's cache, and a live variant in that assignment is
 * resolved directly; otherwise fetchVariant obtains one. fetchVariant picks the Octopus backend,
 * the last stored variant or the default variant depending on consent and config, and caches the
 * outcome under the timed policy in scope. A missing or unparsable remote value makes resolveValue
 * return the parameter's defaultValue.
 */
package abtesting.configo

import abtesting.assignment.AbTestController
import abtesting.assignment.Assignment
import abtesting.assignment.ExperimentParameter
import app.cache.CacheProvider
import app.cache.TimedCachingPolicy
import app.cart3.CartRepository
import app.config2.ConfigoPreferences
import app.consent.tracking.ConsentManager
import de.fenrorel.lounge.abtesting.octopus.data.OctopusApi
import dispatchers.DispatcherProvider
import app.remote.RemoteConfigHandler
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import abtesting.configo.ExperimentProfileService.InvalidTypedSpecsProfileTypeException
import de.fenrorel.lounge.tracking.tool.TrackingService
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class ExperimentRepository(
    val profileService: ExperimentProfileService,
    val experimentHelper: CartRepository,
    val cache: CacheProvider,
    val dispatcher: DispatcherProvider
) : AbTestController {

    /**
     * Timed caching policy shared by all fetchVariant calls on this instance.
     */
    val scope = TimedCachingPolicy()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> resolveValue(experimentParameter: ExperimentParameter): T {
        val assignment: Assignment = with(profileService) {
            // Thread-bound: the span is the thread's active scope until it is sent.
            val span = tracer.tracer.buildSpan("configo_parse_experiment").start()
            span.putTag("experiment.specs.key", experimentParameter.key)
            span.putBoolean("experiment.specs.live", experimentParameter.isEnabled())
            // The block yields the assignment, or null to fall back to defaultValue.
            RemoteConfigHandler(0, span).use { parseSpan ->
                val remoteValue = (configProvider.value as ConfigoPreferences).getStoredConfig().abTests[experimentParameter.key]
                // A missing value is tagged as an error only when the parameter is enabled.
                if (remoteValue == null) {
                    span.putBoolean("error", experimentParameter.isEnabled())
                    span.putBoolean("experiment.remote.missing", true)
                    null
                } else {
                    val cached = getCachedSpecs(experimentParameter)
                    // Reparses when nothing is cached or the raw value differs; with no cache
                    // entry cached?.value is null, which never equals the non-null remote value.
                    if (cached?.value != remoteValue) {
                        try {
                            val parsed: Assignment = parseAbTestConfig(experimentParameter, remoteValue)
                            cacheSpecs(experimentParameter, remoteValue, parsed)
                            parseSpan.reportInvalidExperimentProfile(parsed)
                            parsed
                        } catch (e: InvalidTypedSpecsProfileTypeException) {
                            throw e
                        } catch (e: Throwable) {
                            parseSpan.reportExperimentParsingError(e, remoteValue)
                            null
                        }
                    } else {
                        // the remote value is unchanged, so the cached parse result is reused
                        cached!!.callback
                    }
                }
            }
        } ?: return experimentParameter.defaultValue as T

        // server can turn experiments off independently on device
        val isLive: Boolean = assignment.isActive() ?: experimentParameter.isEnabled()

        // isActive from the profile wins when it is non-null; otherwise the parameter's own
        // enabled flag decides. If the variant is null or not live, or if resolve returns null,
        // the variant is fetched instead.
        return (assignment.variant?.takeIf {
            isLive
        }?.let { remoteVariant: String ->
            experimentParameter.resolve(assignment, remoteVariant)
        }
            // no live variant in the profile: fetch it
            ?: fetchVariant(
                experiment = ConfigoExperiment<Any?, Assignment>(
                    specs = experimentParameter,
                    profile = assignment,
                )
            )) as T
    }

    /**
     * The Single is built first but is awaited only inside the fetcher, so it is subscribed only
     * when getOrFetch runs the fetcher for the specs class and key.
     */
    suspend fun fetchVariant(experiment: ConfigoExperiment<*, *>): Any? = with(experimentHelper) {
        // The backend is used only with consent for FirebaseAnalytics and an enabled experiment;
        // without both, the default variant is returned.
        val shouldCallBackend: Boolean =
            (consent as ConsentManager).isServiceConsented(
                service = TrackingService.FirebaseAnalytics,
            ) &&
                experiment.enabled

        val octopusEnabled = (store as ConfigoPreferences).getStoredConfig().appControl.isOctopusEnabled
        (if (octopusEnabled && shouldCallBackend) {
            // Tags become "key:value" strings, e.g. ("country", "de") gives "country:de", and they
            // are sent with the experiment group as project id.
            experimentTags(experiment)
                .map { (key: String, value: Any) ->
                    "$key:$value"
                }
                .let { octopusTrackingParameters: List<String> ->
                    (cartApi as OctopusApi).getAssignments(
                        parameters = ArrayList(octopusTrackingParameters),
                        projectId = experiment.group
                    ).let {
                        // With a ttl, the request fails after ttl milliseconds and so reaches
                        // onErrorReturn; without one, no timeout is added.
                        experiment.ttl?.let { ttl -> it.timeout(ttl, TimeUnit.MILLISECONDS) } ?: it
                    }
                }
                .map { assignments ->
                    octopusAssignment(
                        experiment = experiment,
                        assignments = assignments,
                    )
                }
                .onErrorReturn {
                    // Any backend error, including that timeout, falls back to the last stored
                    // variant.
                    experiment.resolveVariant(
                        variant = (store as ConfigoPreferences).getLastVariant(
                            experiment = experiment
                        ),
                    )
                }
        } else if (!octopusEnabled && shouldCallBackend) {
            // without Octopus, the last stored variant is used
            Single.just(
                experiment.resolveVariant(
                    variant = (store as ConfigoPreferences).getLastVariant(
                        experiment = experiment
                    ),
                )
            )
        } else {
            Single.just(
                experiment.resolveVariant(
                    variant = experiment.defaultVariant,
                )
            )
        })
            .let { call ->
                withContext(dispatcher.io) {
                    // Cached under the specs class and key, so parameters of different classes
                    // sharing a key keep separate fetched values.
                    cache.getOrFetch(
                        key = "${experiment.specs::class.java.name}:${experiment.specs.key}",
                        fetcher = { call.await()!! },
                        cachingPolicy = scope,
                    )
                }
            }
    }
}
