/*
 * Holds one shared function object whose every call returns a new SustainabilityConfig built with
 * no arguments, via the companion.
 */
package de.fenrorel.lounge.featureconfig

internal class SustainabilityConfigDefaultFactory : () -> SustainabilityConfig {
    override fun invoke(): SustainabilityConfig = SustainabilityConfig()

    internal companion object {
        val instance: SustainabilityConfigDefaultFactory = SustainabilityConfigDefaultFactory()
    }
}
