/*
 * A singleton boolean toggle built from the key "android_disable_braze_inapp" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object DisableBrazeInAppMessaging : BooleanConfig("android_disable_braze_inapp", false)
