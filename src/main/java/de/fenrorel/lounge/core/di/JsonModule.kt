/*
 * Builds the shared Moshi instance, registering an adapter factory for Enum types and
 * LowercaseCampaignBannerKeysAdapter ahead of Moshi's built-in adapters.
 */
package de.fenrorel.lounge.core.di

import com.squareup.moshi.Moshi
import de.fenrorel.lounge.data.rest.json.DefaultOnDataMismatchAdapter
import de.fenrorel.lounge.data.rest.json.LowercaseCampaignBannerKeysAdapter

class JsonModule {

    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(DefaultOnDataMismatchAdapter.newFactory(Enum::class.java, null))
        .add(LowercaseCampaignBannerKeysAdapter())
        .build()
}
