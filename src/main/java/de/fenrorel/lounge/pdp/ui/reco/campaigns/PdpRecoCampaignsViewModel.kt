/*
 * Loads campaigns similar to an original campaign and turns the outcome into a CampaignsState. It
 * holds the state flow, user data and tracker that PdpRecoCampaignsCustomView sets and reads.
 * loadCampaigns only returns a state, and the caller writes it into _state.
 */
package de.fenrorel.lounge.pdp.ui.reco.campaigns

import dispatch.EventDispatcherHolder
import app.helpers.TaggedWrapper as ErrorFallback
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import dispatchers.DispatcherProvider
import net.openid.appauth.l_2
import app.ui.base.NoPreconditions
import app.ui.base.PreconditionedViewModel
import app.lounge.support.CampaignsState
import app.lounge.support.Content
import app.lounge.support.RecoCampaignsFetcher
import app.lounge.support.ErrorState
import app.lounge.support.ViewModelPrerequisites
import recotracking.RecoTracker
import trackerfactory.RecoTrackerFactory

class PdpRecoCampaignsViewModel @Inject constructor(
    private val repository: l_2,
    private val errorFallback: ErrorFallback,
    val trackerFactory: RecoTrackerFactory,
) : PreconditionedViewModel(NoPreconditions) {

    var userData: ViewModelPrerequisites? = null
    var tracker: RecoTracker? = null
    private val _updates = EventDispatcherHolder()
    /**
     * Starts Idle; the custom view starts a load only while the value is still Idle, so any other
     * value blocks further loads.
     */
    val _state = MutableStateFlow<CampaignsState>(CampaignsState.Idle)
    internal val state = _state.asStateFlow()

    suspend fun loadCampaigns(viewModelPrerequisites: ViewModelPrerequisites): CampaignsState {
        // Any exception from the fetch other than cancellation becomes an ErrorState through
        // errorFallback instead of reaching the caller.
        return runCatching {
            // The fetch runs on the io dispatcher of the DispatcherProvider that repository.c is
            // cast to, not on the caller's dispatcher.
            val campaigns = withContext((repository.c as DispatcherProvider).io) {
                repository.fetchSimilarCampaigns(viewModelPrerequisites.originalCampaignId, viewModelPrerequisites.brandCode)
            }

            // A non-empty list gives Content and a shown event; an empty list gives Hidden and a
            // not-shown event. Either event is sent only when a tracker has been set.
            if (campaigns.isNotEmpty()) {
                tracker?.trackEvent("pdp_similarCampaigns_shown|PDP|Reco|Event - PDP - Reco")
                Content(campaigns = campaigns)
            } else {
                tracker?.trackEvent("pdp_similarCampaigns_notshown|PDP|Reco|Event - PDP - Reco")
                CampaignsState.Hidden
            }
        }.fold(
            onSuccess = { it },
            onFailure = {
                if (it is CancellationException) throw it
                ErrorState(errorFallback.errorMessage(it))
            }
        )
    }
}

/** The campaigns similar to the original one for the brand (the reco campaigns call), mapped for the carousel. */
private suspend fun l_2.fetchSimilarCampaigns(originalCampaignId: String, brandCode: String?) =
    RecoCampaignsFetcher(this, originalCampaignId, brandCode.orEmpty()).fetch()
