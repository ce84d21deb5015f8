/*
 * Contract for loading the runtime app config, switching the country domain and listing selectable
 * domains as Rx streams.
 */
package de.fenrorel.lounge.ui

import de.fenrorel.lounge.config.CountryDomainModel

import io.reactivex.Completable
import io.reactivex.Single

interface AppConfigManager {
    fun loadAppConfig(): Completable
    fun setAppDomain(countryId: Int, countryName: String, locale: String): Completable
    fun getAllAppDomains(): Single<List<CountryDomainModel>>
}
