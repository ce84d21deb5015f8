/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * TrackingConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class TrackingConfigAdapterFactory : (Moshi) -> TrackingConfigJsonAdapter {
    override fun invoke(p0: Moshi): TrackingConfigJsonAdapter = TrackingConfigJsonAdapter(p0)

    internal companion object {
        val instance: TrackingConfigAdapterFactory = TrackingConfigAdapterFactory()
    }
}
