/*
 * Shows size advice only when measurements exist and the experiment resolves true; otherwise the
 * experiment is never queried.
 */
package app.cart4

import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.abtesting.ShowSizeAdvicePDPMeasurement

internal suspend fun CartFlagsDependencies.sizeAdviceMeasurementFlag(hasMeasurements: Boolean): Boolean {
    return (hasMeasurements && (abTestController as ExperimentRepository).resolveValue<Boolean>(ShowSizeAdvicePDPMeasurement))
}
