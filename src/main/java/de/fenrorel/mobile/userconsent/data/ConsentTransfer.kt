/*
 * Pairs a from-service and a to-service string; @Keep protects it from code shrinking.
 */
package de.fenrorel.mobile.userconsent.data

import androidx.annotation.Keep

@Keep
data class ConsentTransfer(
    val fromService: String,
    val toService: String
)
