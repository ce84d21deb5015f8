/*
 * Holds three country flags, all false by default; @Keep stops shrinkers renaming it.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep

@Keep
data class SalesChannelFlags(
    val isSwedenEnabled: Boolean = false,
    val isFinlandEnabled: Boolean = false,
    val isDenmarkEnabled: Boolean = false
)
