package de.fenrorel.lounge.featuretoggle

import config.BooleanConfig

/**
 * One shared instance of the boolean toggle under this key, given false.
 */
object PasswordMeterCheckEnabled : BooleanConfig("android_password_meter_enable", false)
