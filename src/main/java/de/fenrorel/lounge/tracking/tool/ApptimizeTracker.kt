/*
 * Converts Apptimize experiment data into GTM events sent on the tracking bus inherited from
 * BaseTracker. A single experiment run becomes a participation event carrying both names and the
 * first-run flag. A map of test infos becomes one population event, with each field flattened into
 * a pipe-joined string. Neither entry point sends anything for empty or null input.
 */
package de.fenrorel.lounge.tracking.tool

import com.apptimize.ApptimizeTestInfo
import de.fenrorel.lounge.tracking.BaseTracker
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApptimizeTracker(trackingBus: TrackingBus) : BaseTracker(trackingBus) {

    fun trackApptimizeOnExperimentRun(experimentName: String, variantName: String, firstRun: Boolean) {
        // If either name is empty, the whole event is dropped.
        if (experimentName.isEmpty() || variantName.isEmpty()) return

        trackingBus.trackEvent(
            GtmEvent(
                TrackingDefinitions.Event.Apptimize_AbTestParticipation,
                screen = null,
                additionalData = mapOf(
                    "experimentName" to experimentName,
                    "variantName" to variantName,
                    "firstRun" to firstRun
                )
            )
        )
    }

    fun trackApptimizePopulation(experimentDataMap: Map<String, ApptimizeTestInfo>?) {
        // A null map and an empty map are treated alike.
        if (experimentDataMap.isNullOrEmpty()) return

        val collectedData = experimentDataMap.values.assembleExperimentDataForTracking()
        trackingBus.trackEvent(
            GtmEvent(TrackingDefinitions.Event.Apptimize_AbTestPopulation, screen = null, additionalData = collectedData)
        )
    }

    private fun Collection<ApptimizeTestInfo>.assembleExperimentDataForTracking(): Map<String, String> {
        // The collector holds one list per output key, and each test appends one entry to every
        // list, so the nth segment of each joined string describes the same test.
        val info = CollectedApptimizeTestInfo()

        forEach { testInfo: ApptimizeTestInfo ->
            info.ids.add("population_" + testInfo.testId.toString())
            info.testNames.add("population_" + testInfo.testName)
            // A null date gives population_null here, because formatDate returns null and string
            // concatenation prints it as null.
            info.startedDates.add("population_" + testInfo.testStartedDate.formatDate())
            info.enrolledDates.add("population_" + testInfo.testEnrolledDate.formatDate())
            info.enrolledVariantNames.add("population_" + testInfo.enrolledVariantName)
            info.enrolledVariantIds.add("population_" + testInfo.enrolledVariantId.toString())
            info.userParticipated.add("population_" + testInfo.userHasParticipated().toString())
        }

        // For example, tests with ids 5 and 9 give a testID of population_5|population_9, and
        // segments follow the iteration order of the map's values.
        return mutableMapOf(
            "testID" to info.ids.joinToString("|"),
            "testName" to info.testNames.joinToString("|"),
            "testStartedDate" to info.startedDates.joinToString("|"),
            "testEnrolledDate" to info.enrolledDates.joinToString("|"),
            "enrolledVariantName" to info.enrolledVariantNames.joinToString("|"),
            "enrolledVariantID" to info.enrolledVariantIds.joinToString("|"),
            "userHasParticipated" to info.userParticipated.joinToString("|")
        )
    }

    /**
     * Returns the date as eight digits, year then month then day, in the US locale, and builds a
     * new formatter on each call.
     */
    private fun Date?.formatDate(): String? {
        if (this == null) return null
        val dateFormatter = SimpleDateFormat("yyyyMMdd", Locale.US)
        return dateFormatter.format(this)
    }

    private class CollectedApptimizeTestInfo {
        val ids = mutableListOf<String>()
        val testNames = mutableListOf<String>()
        val enrolledDates = mutableListOf<String>()
        val enrolledVariantNames = mutableListOf<String>()
        val enrolledVariantIds = mutableListOf<String>()
        val startedDates = mutableListOf<String>()
        val userParticipated = mutableListOf<String>()
    }
}
