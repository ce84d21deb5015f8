package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The notification settings.
 */
data class NotificationSettings(
    override val type: Type,
    override val source: Source
) : LinkInfo
