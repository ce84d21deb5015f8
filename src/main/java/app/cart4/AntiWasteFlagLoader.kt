package app.cart4

import de.fenrorel.lounge.pdp.config.AntiWasteConfig
import de.fenrorel.lounge.pdp.config.PdpAntiWasteLawExperiment

/** Resolves the anti-waste law experiment when the anti-waste config is enabled. */
internal class AntiWasteFlagLoader(
    private val flagStore: CartFlagsDependencies
) {
    suspend fun load(): Boolean {
        val config = flagStore.configService.loadFeatureConfig(AntiWasteConfig)

        // When the config is off, the experiment is never resolved and false is returned.
        return if (config.enabled) {
            flagStore.abTestController.resolveValue(PdpAntiWasteLawExperiment.INSTANCE)
        } else {
            false
        }
    }
}
