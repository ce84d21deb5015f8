/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * CatalogConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class CatalogConfigAdapterFactory : (Moshi) -> CatalogConfigJsonAdapter {
    override fun invoke(p0: Moshi): CatalogConfigJsonAdapter = CatalogConfigJsonAdapter(p0)

    internal companion object {
        val instance: CatalogConfigAdapterFactory = CatalogConfigAdapterFactory()
    }
}
