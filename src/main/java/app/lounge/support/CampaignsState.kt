package app.lounge.support

/**
 * The recommended campaigns' state: not loaded yet, hidden, the campaigns ([Content]) or an error
 * ([ErrorState]).
 */
sealed class CampaignsState {
    object Idle : CampaignsState()

    object Hidden : CampaignsState()
}
