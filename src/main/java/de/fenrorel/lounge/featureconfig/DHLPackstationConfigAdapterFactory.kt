/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * DHLPackstationConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class DHLPackstationConfigAdapterFactory : (Moshi) -> DHLPackstationConfigJsonAdapter {
    override fun invoke(
        p0: Moshi
    ): DHLPackstationConfigJsonAdapter = DHLPackstationConfigJsonAdapter(p0)

    internal companion object {
        val instance: DHLPackstationConfigAdapterFactory = DHLPackstationConfigAdapterFactory()
    }
}
