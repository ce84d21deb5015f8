/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * CrossPlatformJourneyConfigJsonAdapter on every call; callers reuse the companion's instance
 * rather than creating factories.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class CrossPlatformJourneyConfigAdapterFactory :
    (Moshi) -> CrossPlatformJourneyConfigJsonAdapter {
    override fun invoke(
        p0: Moshi
    ): CrossPlatformJourneyConfigJsonAdapter =
        CrossPlatformJourneyConfigJsonAdapter(p0)

    internal companion object {
        val instance: CrossPlatformJourneyConfigAdapterFactory =
            CrossPlatformJourneyConfigAdapterFactory()
    }
}
