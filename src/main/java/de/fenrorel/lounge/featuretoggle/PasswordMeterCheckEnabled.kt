/*
 * A singleton boolean toggle built from the key "android_password_meter_enable" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object PasswordMeterCheckEnabled : BooleanConfig("android_password_meter_enable", false)
