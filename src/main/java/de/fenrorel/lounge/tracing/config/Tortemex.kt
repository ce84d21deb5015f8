package de.fenrorel.lounge.tracing.config

import toggle.FeatureToggle as BooleanConfig

/**
 * Defaults to true, so Tortemex tracing stays on unless this key supplies false.
 */
object Tortemex : BooleanConfig(
    key = "android_tortemex_enabled",
    defaultValue = true
)
