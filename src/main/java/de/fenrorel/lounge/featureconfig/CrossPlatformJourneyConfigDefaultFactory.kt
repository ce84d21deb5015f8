/*
 * Holds one shared function object whose every call returns a new CrossPlatformJourneyConfig built
 * with no arguments, reached through the companion's instance.
 */
package de.fenrorel.lounge.featureconfig

internal class CrossPlatformJourneyConfigDefaultFactory : () -> CrossPlatformJourneyConfig {
    override fun invoke(): CrossPlatformJourneyConfig = CrossPlatformJourneyConfig()

    internal companion object {
        val instance: CrossPlatformJourneyConfigDefaultFactory =
            CrossPlatformJourneyConfigDefaultFactory()
    }
}
