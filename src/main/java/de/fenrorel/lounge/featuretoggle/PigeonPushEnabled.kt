/*
 * Singleton FeatureToggle under this key, with true as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object PigeonPushEnabled : FeatureToggle("android_enable_demand_push_tokens", true)
