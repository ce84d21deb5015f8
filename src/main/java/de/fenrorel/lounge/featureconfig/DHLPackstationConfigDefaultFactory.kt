/*
 * Holds one shared function object whose every call returns a new DHLPackstationConfig built with
 * no arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class DHLPackstationConfigDefaultFactory : () -> DHLPackstationConfig {
    override fun invoke(): DHLPackstationConfig = DHLPackstationConfig()

    internal companion object {
        val instance: DHLPackstationConfigDefaultFactory = DHLPackstationConfigDefaultFactory()
    }
}
