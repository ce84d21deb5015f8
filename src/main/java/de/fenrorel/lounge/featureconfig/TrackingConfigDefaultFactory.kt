/*
 * Holds one shared function object whose every call returns a new TrackingConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class TrackingConfigDefaultFactory : () -> TrackingConfig {
    override fun invoke(): TrackingConfig = TrackingConfig()

    internal companion object {
        val instance: TrackingConfigDefaultFactory = TrackingConfigDefaultFactory()
    }
}
