/*
 * Singleton FeatureToggle under this key, with false as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object CartAbandonmentDialog : FeatureToggle("android_enable_cart_abandonment_dialog", false)
