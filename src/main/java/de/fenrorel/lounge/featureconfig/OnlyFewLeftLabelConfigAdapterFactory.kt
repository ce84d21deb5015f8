/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * OnlyFewLeftLabelConfigJsonAdapter on every call, reached through the companion's instance.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class OnlyFewLeftLabelConfigAdapterFactory :
    (Moshi) -> OnlyFewLeftLabelConfigJsonAdapter {
    override fun invoke(p0: Moshi): OnlyFewLeftLabelConfigJsonAdapter =
        OnlyFewLeftLabelConfigJsonAdapter(p0)

    internal companion object {
        val instance: OnlyFewLeftLabelConfigAdapterFactory = OnlyFewLeftLabelConfigAdapterFactory()
    }
}
