/*
 * Enumerates three error categories, which @Keep protects from code shrinking.
 */
package de.fenrorel.lounge.abtesting.octopus

import androidx.annotation.Keep

@Keep
enum class OctopusErrorCode {
    TIMEOUT,
    TECHNICAL_ERROR,
    BUSINESS
}
