/*
 * Shows a horizontal carousel of recommended campaigns, backed by the PdpRecoCampaignsViewModel of
 * the view tree's ViewModelStoreOwner. The host sets user data, tracker and listener; start() then
 * loads once while the view model's state is Idle and writes the result into that state flow.
 * While the view is attached and its lifecycle is at least STARTED, it collects the flow and fills
 * the adapter on Content.
 */
package de.fenrorel.lounge.pdp.ui.reco.campaigns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.ScreenRecoCampaignsBinding
import ui.chips.SpacingItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import recoadapter.PdpVideo
import app.lounge.support.CampaignsState
import app.lounge.support.Content
import app.lounge.support.RecommendedCampaignUiModel
import app.lounge.support.ViewModelPrerequisites
import startable.Startable

class PdpRecoCampaignsCustomView(
    context: Context,
    attributes: AttributeSet?,
) : FrameLayout(context, attributes, 0), Startable {

    /**
     * Created on first use, so the view must already sit in a tree with a ViewModelStoreOwner
     * before any method that touches viewModel runs, or the !! throws NullPointerException.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[PdpRecoCampaignsViewModel::class.java]
    }

    private val binding: ScreenRecoCampaignsBinding

    private var shownCampaigns: List<RecommendedCampaignUiModel>? = null

    private var loadInFlight = false

    private var collectJob: Job? = null

    init {
        // With attachToRoot false, inflate returns the layout itself, which is then added as the
        // child and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.screen_reco_campaigns, this, false)
        addView(view)
        binding = ScreenRecoCampaignsBinding.bind(view)
    }

    private val pdpRecoCampaignsAdapter: PdpVideo by lazy { PdpVideo() }

    init {
        // Stays disabled until setUserData gets enabled true and non-blank campaign and guest ids.
        isEnabled = false
        with(binding.recyclerView) {
            adapter = pdpRecoCampaignsAdapter
            layoutManager =
                LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.space_m).toInt(),
                    RecyclerView.VERTICAL,
                )
            )
            addOnScrollListener(A_2(2, this@PdpRecoCampaignsCustomView))
        }
    }

    suspend fun collectState() {
        viewModel.state.collect { state ->
            if (state is Content) {
                showCampaigns(state.content)
            }
        }
    }

    fun setTitle(brandName: String) {
        binding.titleView.text = brandName
    }

    fun setUserData(originalCampaignId: String, guestId: String, enabled: Boolean) {
        visibility = if (enabled) VISIBLE else GONE
        // Visibility follows only the enabled flag, while isEnabled also needs both ids to be
        // non-blank; userData is stored in every case, and start() checks only userData.
        isEnabled = enabled && originalCampaignId.isNotBlank() && guestId.isNotBlank()
        viewModel.userData = ViewModelPrerequisites(originalCampaignId, guestId)
    }

    fun setTracker(
        productSku: String,
        articleCode: String?,
        campaignId: String,
    ) {
        viewModel.tracker = viewModel.trackerFactory.create(productSku, articleCode, campaignId)
    }

    private fun showCampaigns(campaigns: List<RecommendedCampaignUiModel>) {
        // The check is by reference, not equals: the same list instance emitted again, for example
        // when repeatOnLifecycle restarts collection, is not passed to addAll a second time.
        if (campaigns === shownCampaigns) return
        shownCampaigns = campaigns
        pdpRecoCampaignsAdapter.addAll(campaigns)
        with(binding) {
            progressView.visibility = GONE
            errorView.visibility = GONE
        }
    }

    fun setListener(listenerAction: (RecommendedCampaignUiModel) -> Unit) {
        pdpRecoCampaignsAdapter.pdpCampaignCartClickListener = { pdpRecommendedCampaignUiModel ->
            viewModel.tracker?.trackEvent("pdp_similarCampaigns_click|PDP|Reco|Event - PDP - Reco")
            listenerAction(pdpRecommendedCampaignUiModel)
        }
    }

    // Loads the campaigns only once, while nothing has been requested yet.
    override fun start() {
        if (viewModel._state.value == CampaignsState.Idle) {
            val prerequisites = viewModel.userData
            // loadInFlight stops a second start() from launching another load before the first
            // writes _state; finally resets it even when the load fails or is cancelled.
            if (prerequisites != null && !loadInFlight) {
                loadInFlight = true
                viewModel.launchSafely(viewModel.viewModelScope) {
                    try {
                        viewModel._state.value = viewModel.loadCampaigns(prerequisites)
                    } finally {
                        loadInFlight = false
                    }
                }
                return
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.findViewTreeLifecycleOwner()?.run {
            collectJob = lifecycleScope.launch {
                // Collection runs only while the owner is at least STARTED and resumes from the
                // current StateFlow value on each return; onDetachedFromWindow cancels the job.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectState()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val NO_POSITION = 0
    }
}
