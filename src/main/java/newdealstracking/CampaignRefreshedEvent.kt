package newdealstracking

import app.tabs.model.TabEvent

/**
 * The new deals carousel's campaigns were refreshed.
 */
object CampaignRefreshedEvent : TabEvent
