/*
 * Singleton FeatureToggle under this key, with false as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object AccountProtectionMeasures : FeatureToggle("account_protection_measures_in_dev", false)
