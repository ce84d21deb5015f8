/*
 * A singleton boolean toggle built from the key "android_disable_proxy_redirection" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object DisableGtmProxyTracking : BooleanConfig("android_disable_proxy_redirection", false)
