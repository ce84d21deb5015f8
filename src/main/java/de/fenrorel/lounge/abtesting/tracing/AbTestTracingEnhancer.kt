package de.fenrorel.lounge.abtesting.tracing

import abtesting.assignment.ExperimentCache
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import app.helpers.TaggedWrapper
import app.log.MultiplexedCallback
import monitoring.ColorSpaceImpl
import app.monitoring.CrashReporter
import tracing.Article

class AbTestTracingEnhancer(
    private val abTestRegistry: ExperimentCache,
    private val crashlytics: CrashReporter
) : WatchdogListener, Article {

    /**
     * Both listener entry points share one tagging routine, so watchdog callbacks and wrapped
     * reports get the same experiment tags.
     */
    override fun onMultiplexedCallback(callback: MultiplexedCallback) = attachExperimentTags(callback)
    override fun report(wrapper: TaggedWrapper) = attachExperimentTags(wrapper)

    private fun attachExperimentTags(reporter: ColorSpaceImpl) {
        // toSet() drops repeated assignments, so an assignment stored under several keys is tagged
        // once.
        abTestRegistry.cache.values.toSet().forEach { experimentAssignment ->
            val experimentName = when (val experiment = experimentAssignment.experiment) {
                is ConfigoExperiment -> experiment.specs::class.java.simpleName
                else -> {
                    // Unknown experiment types are reported but still tagged under a fixed name
                    // rather than skipped.
                    crashlytics.recordException(
                        IllegalArgumentException("Unknown experiment type ${experiment::class.java.name}")
                    )
                    "ConfigoExperiment" // fallback name for unknown experiment types
                }
            }
            // Tag key is "test." plus the specs class simple name; the value is the variant's
            // string form.
            reporter.addTag("test.$experimentName", experimentAssignment.variant.toString())
        }
    }
}
