/*
 * Holds one shared function object whose every call returns a new GpsrConfig built without
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class GpsrConfigDefaultFactory : () -> GpsrConfig {
    override fun invoke(): GpsrConfig = GpsrConfig()

    internal companion object {
        val instance: GpsrConfigDefaultFactory = GpsrConfigDefaultFactory()
    }
}
