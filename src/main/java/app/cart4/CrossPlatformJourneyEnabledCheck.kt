/*
 * Decides whether the cross-platform journey is on by checking the feature config first and the
 * experiment second.
 */
package app.cart4

import app.featureconfig.ConfigoFeatureConfigService
import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.featureconfig.CrossPlatformJourneyConfig
import de.fenrorel.lounge.pdp.config.PdpCrossPlatformJourneyExperiment

internal suspend fun CartFlagsDependencies.crossPlatformJourneyEnabledCheck(): Boolean {
    val isFeatureEnabled = (configService as ConfigoFeatureConfigService).loadFeatureConfig(
        CrossPlatformJourneyConfig,
    ).isEnabled
    // A disabled config returns false at once, so the experiment is never resolved and the result
    // never depends on it.
    if (!isFeatureEnabled) return false
    return ((abTestController as ExperimentRepository).resolveValue<Boolean>(PdpCrossPlatformJourneyExperiment.INSTANCE))
}
