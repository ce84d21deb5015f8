package newdealsevents

import app.campaign3.CountdownState

/**
 * The new deals carousel's campaigns were refreshed; MiraVioEventReceiver tracks it.
 */
object CampaignRefresh : CountdownState
