/*
 * Singleton FeatureToggle under this key, with false as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object LegacyTheme : FeatureToggle("dev_android_legacy_theme", false)
