/*
 * Holds one shared function object whose every call returns a new CatalogConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class CatalogConfigDefaultFactory : () -> CatalogConfig {
    override fun invoke(): CatalogConfig = CatalogConfig()

    internal companion object {
        val instance: CatalogConfigDefaultFactory = CatalogConfigDefaultFactory()
    }
}
