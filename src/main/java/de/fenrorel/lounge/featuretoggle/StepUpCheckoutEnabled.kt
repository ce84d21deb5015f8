/*
 * A singleton boolean toggle built from the key "android_stepup_checkout_enable" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object StepUpCheckoutEnabled : BooleanConfig("android_stepup_checkout_enable", false)
