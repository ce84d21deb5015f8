/*
 * A singleton boolean toggle built from the key "android_solnomex_ukraine_message" and true.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object SolnoMexUkraineMessage : BooleanConfig("android_solnomex_ukraine_message", true)
