/*
 * A boolean switch under its key, off unless configured otherwise.
 */
package de.fenrorel.lounge.theme.config

import toggle.FeatureToggle as BooleanConfig

object LegacyTheme : BooleanConfig(
    key = "dev_android_legacy_theme",
    defaultValue = false
)
