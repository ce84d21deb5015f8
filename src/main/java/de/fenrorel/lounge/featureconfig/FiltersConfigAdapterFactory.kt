/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * FiltersConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class FiltersConfigAdapterFactory : (Moshi) -> FiltersConfigJsonAdapter {
    override fun invoke(p0: Moshi): FiltersConfigJsonAdapter = FiltersConfigJsonAdapter(p0)

    internal companion object {
        val instance: FiltersConfigAdapterFactory = FiltersConfigAdapterFactory()
    }
}
