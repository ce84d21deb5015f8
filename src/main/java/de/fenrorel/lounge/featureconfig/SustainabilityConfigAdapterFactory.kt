/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * SustainabilityConfigJsonAdapter on every call, via the companion.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class SustainabilityConfigAdapterFactory : (Moshi) -> SustainabilityConfigJsonAdapter {
    override fun invoke(p0: Moshi): SustainabilityConfigJsonAdapter = SustainabilityConfigJsonAdapter(p0)

    internal companion object {
        val instance: SustainabilityConfigAdapterFactory = SustainabilityConfigAdapterFactory()
    }
}
