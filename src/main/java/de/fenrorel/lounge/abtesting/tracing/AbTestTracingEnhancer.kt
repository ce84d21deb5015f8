/*
 * Copies every cached experiment assignment onto a tag sink as a "test.<name>" tag that holds the
 * variant, for both tracing-attribute enrichment and watchdog reports. A ConfigoExperiment is
 * named by the simple class name of its specs. Any other experiment type is sent to the crash
 * reporter and tagged under a fixed fallback name.
 */
package de.fenrorel.lounge.abtesting.tracing

import abtesting.assignment.ExperimentAssignment
import abtesting.assignment.ExperimentCache
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import app.helpers.TaggedWrapper
import app.tracing.TracingAttributeEnhancer
import app.monitoring.CrashReporter
import spans.TagSink

class AbTestTracingEnhancer(
    private val abTestRegistry: ExperimentCache,
    private val crashlytics: CrashReporter
) : WatchdogListener, TracingAttributeEnhancer {

    override fun enrich(attributes: TagSink) = attachExperimentTags(attributes)
    override fun report(wrapper: TaggedWrapper) = attachExperimentTags(wrapper)

    /**
     * The cache values are passed through toSet, so equal assignments are tagged once. Assignments
     * that resolve to the same name share one tag key.
     */
    private fun attachExperimentTags(reporter: TagSink) {
        (abTestRegistry.cache.values as Collection<ExperimentAssignment>).toSet().forEach { experimentAssignment ->
            val experimentName = when (val experiment = experimentAssignment.experiment) {
                is ConfigoExperiment -> experiment.specs::class.java.simpleName
                else -> {
                    // An unknown type is recorded, not thrown, so tagging still goes on for the
                    // other assignments.
                    crashlytics.recordException(
                        IllegalArgumentException("Unknown experiment type ${experiment::class.java.name}")
                    )
                    "ConfigoExperiment" // fallback name for unknown experiment types
                }
            }
            // For example, a variant B on specs class Foo gives the tag "test.Foo" = "B".
            reporter.setTag("test.$experimentName", experimentAssignment.variant.toString())
        }
    }
}
