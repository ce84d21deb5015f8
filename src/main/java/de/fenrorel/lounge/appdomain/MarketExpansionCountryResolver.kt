/*
 * Adjusts a list of country codes to the market-expansion config. Each of the seven managed codes
 * is added when its flag is on and removed when it is off. Any other code passes through
 * unchanged.
 */
package de.fenrorel.lounge.appdomain

import app.featureconfig.FeatureConfigService

internal class MarketExpansionCountryResolver(
    private val featureService: FeatureConfigService
) {

    /**
     * For example, ["DE", "HR"] with only Norway enabled gives ["DE", "NO"]. The config is loaded
     * on every call, so a later config change shows up without rebuilding the resolver.
     */
    fun resolveCountries(initialCountries: List<String>): List<String> {
        val configo = featureService.loadFeatureConfig(MarketExpansionConfig)
        // A set makes adding an already present code a no-op. It also collapses duplicate codes in
        // the input.
        val newCountries = initialCountries.toMutableSet()

        if (configo.isCroatiaEnabled) {
            newCountries.add("HR")
        } else {
            newCountries.remove("HR")
        }

        if (configo.isEstoniaEnabled) {
            newCountries.add("EE")
        } else {
            newCountries.remove("EE")
        }

        if (configo.isHungaryEnabled) {
            newCountries.add("HU")
        } else {
            newCountries.remove("HU")
        }

        if (configo.isLatviaEnabled) {
            newCountries.add("LV")
        } else {
            newCountries.remove("LV")
        }

        if (configo.isSloveniaEnabled) {
            newCountries.add("SI")
        } else {
            newCountries.remove("SI")
        }

        if (configo.isLuxembourgEnabled) {
            newCountries.add("LU")
        } else {
            newCountries.remove("LU")
        }

        if (configo.isNorwayEnabled) {
            newCountries.add("NO")
        } else {
            newCountries.remove("NO")
        }

        // toMutableSet keeps insertion order, so surviving input codes come first, followed by
        // newly added codes in the order checked above.
        return newCountries.toList()
    }
}
