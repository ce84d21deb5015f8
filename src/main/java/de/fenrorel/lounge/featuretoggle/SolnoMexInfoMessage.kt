/*
 * A singleton boolean toggle built from the key "android_solnomex_covid_banner" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object SolnoMexInfoMessage : BooleanConfig("android_solnomex_covid_banner", false)
