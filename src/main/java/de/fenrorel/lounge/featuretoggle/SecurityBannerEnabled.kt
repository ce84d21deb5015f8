/*
 * A singleton boolean toggle built from the key "android_security_banner_enable" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object SecurityBannerEnabled : BooleanConfig("android_security_banner_enable", false)
