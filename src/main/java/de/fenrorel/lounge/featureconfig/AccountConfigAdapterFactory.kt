/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * AccountConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class AccountConfigAdapterFactory : (Moshi) -> AccountConfigJsonAdapter {
    override fun invoke(
        p0: Moshi
    ): AccountConfigJsonAdapter = AccountConfigJsonAdapter(p0)

    internal companion object {
        val instance: AccountConfigAdapterFactory = AccountConfigAdapterFactory()
    }
}
