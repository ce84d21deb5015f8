package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * A campaign reminder that was opened from its notification.
 */
data class Reminder(
    override val type: Type,
    override val source: Source,
    val reminderId: String
) : LinkInfo
