/*
 * A singleton boolean toggle built from the key "android_braze_sdk_enabled" and true.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object BrazeEnabled : BooleanConfig("android_braze_sdk_enabled", true)
