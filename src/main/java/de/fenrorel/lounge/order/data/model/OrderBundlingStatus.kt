/*
 * Plain bundling state with a status text and the remaining minutes.
 */
package de.fenrorel.lounge.order.data.model

data class OrderBundlingStatus(
    val status: CharSequence,
    val remainingMinutes: Int,

)
