/*
 * A singleton boolean toggle built from the key "dev_android_enable_pandora" and false.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle as BooleanConfig

object PandoraDebugMenu : BooleanConfig("dev_android_enable_pandora", false)
