/*
 * Singleton FeatureToggle under this key, with false as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object Showstopper : FeatureToggle("android_showstopper_enabled_in_dev", false)
