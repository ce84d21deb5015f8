/*
 * Singleton FeatureToggle under this key, with false as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object BrandRedesignM1 : FeatureToggle("android_brand_redesign_m1", false)
