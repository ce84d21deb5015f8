package de.fenrorel.lounge.theme.config

import md.BooleanConfig

/**
 * Defaults to false, so the legacy theme stays off unless this key supplies true.
 */
object LegacyTheme : BooleanConfig(
    key = "dev_android_legacy_theme",
    defaultValue = false
)
