package de.fenrorel.lounge.abtesting.configo

import com.squareup.moshi.Moshi
import de.fenrorel.lounge.abtesting.ExposedFiltersExperiment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigoExperimentTest {

    private fun experiment(extraJson: String = "") = ConfigoExperiment<Boolean, BooleanExperimentConfig>(
        ExposedFiltersExperiment.instance,
        BooleanExperimentConfigJsonAdapter(Moshi.Builder().build()).fromJson(
            """{"name":"Exposed filters","project_id":"p1","assignment_type":"CLIENT_ID",
               "control_assignment":"control_NoExposedFilters","variant_b_assignment":"treatment_ExposedFilters"$extraJson}"""
        )!!,
    )

    @Test
    fun remoteProfileDecidesTheFlagAndWhetherTheExperimentRuns() {
        val experiment = experiment()
        // Only the profile's variant B turns the feature on; the control and unknown variants leave it off.
        assertEquals(true, experiment.resolveVariant("treatment_ExposedFilters"))
        assertEquals(false, experiment.resolveVariant("control_NoExposedFilters"))
        assertEquals("control_NoExposedFilters", experiment.defaultVariant)
        // Without a forced state the specs decide that the experiment runs; a forced state in the profile wins.
        assertTrue(experiment.enabled)
        assertFalse(experiment(""","force_is_online":false""").enabled)
    }
}
