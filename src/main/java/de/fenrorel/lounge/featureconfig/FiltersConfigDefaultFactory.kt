/*
 * Holds one shared function object whose every call returns a new FiltersConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class FiltersConfigDefaultFactory : () -> FiltersConfig {
    override fun invoke(): FiltersConfig = FiltersConfig()

    internal companion object {
        val instance: FiltersConfigDefaultFactory = FiltersConfigDefaultFactory()
    }
}
