/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * GpsrConfigJsonAdapter each call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class GpsrConfigAdapterFactory : (Moshi) -> GpsrConfigJsonAdapter {
    override fun invoke(p0: Moshi): GpsrConfigJsonAdapter = GpsrConfigJsonAdapter(p0)

    internal companion object {
        val instance: GpsrConfigAdapterFactory = GpsrConfigAdapterFactory()
    }
}
