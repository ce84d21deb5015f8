/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * ContactUsConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class ContactUsConfigAdapterFactory : (Moshi) -> ContactUsConfigJsonAdapter {
    override fun invoke(
        p0: Moshi
    ): ContactUsConfigJsonAdapter = ContactUsConfigJsonAdapter(p0)

    internal companion object {
        val instance: ContactUsConfigAdapterFactory = ContactUsConfigAdapterFactory()
    }
}
