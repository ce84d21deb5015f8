/*
 * Runs the block only when the toggle is on; otherwise it yields null.
 */
@file:JvmName("FeatureToggleServiceKt")

package de.fenrorel.lounge.config

inline fun <T : Any?> withToggle(featureToggleService: FeatureToggleService, toggle: RemoteToggle, block: () -> T) =
    if (featureToggleService.getToggleValue(toggle)) block() else null
