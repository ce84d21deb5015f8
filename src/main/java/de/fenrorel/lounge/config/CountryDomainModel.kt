/*
 * Holds one country's app domain id, name, locale and whether it is suggested.
 */
package de.fenrorel.lounge.config

data class CountryDomainModel(
    val appDomainId: Int,
    val countryName: String,
    val locale: String,
    val suggested: Boolean
)
