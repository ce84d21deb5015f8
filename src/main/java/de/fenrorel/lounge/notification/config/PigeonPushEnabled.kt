/*
 * A boolean feature toggle with the key android_enable_demand_push_tokens, which is on by default.
 */
package de.fenrorel.lounge.notification.config

import toggle.FeatureToggle as BooleanConfig

object PigeonPushEnabled : BooleanConfig("android_enable_demand_push_tokens", true)
