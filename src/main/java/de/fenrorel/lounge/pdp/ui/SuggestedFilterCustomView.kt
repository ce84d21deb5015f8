/*
 * A horizontal strip of suggested articles for one filter, with a title, a progress indicator and
 * an error state with a retry button. bind stores the filter and context values, and activate
 * hands the filter's query to the presenter. The presenter answers through enableProgress,
 * setArticles and onError, which switch between the three states. The presenter is attached and
 * detached with the window, and scrolling reports the visible items and swipes to the tracker that
 * was passed to bind.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.domain.model.SuggestedFilterDomainModel
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.ui.adapter.PdpSuggestionItemAdapter
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.ui.view.HorizontalSpaceItemDecoration

import zloungex.setVisibility

class SuggestedFilterCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SuggestedFilterView {

    lateinit var presenter: SuggestedFilterPresenter

    private val itemSpace by lazy { resources.getDimensionPixelSize(de.fenrorel.lounge.core.R.dimen.reco_item_spacing) }

    private val title by lazy { findViewById<TextView>(R.id.pdp_reco_header_text_view) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.pdp_reco_recycler_view) }
    private val errorRetryButton: View by lazy { findViewById<View>(R.id.pdp_reco_error_retry_button) }
    private val errorText: View by lazy { findViewById<View>(R.id.pdp_reco_error_text_view) }
    private val progressView: View by lazy { findViewById<View>(R.id.pdp_reco_progress_view) }

    /**
     * The hosting context must implement PdpClickListener, or construction fails with a
     * ClassCastException.
     */
    private val articleAdapter = PdpSuggestionItemAdapter(context as PdpClickListener)

    /**
     * Kept as a field so findVisibleItemsAndSendToTracker can ask it for the visible item range.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private lateinit var campaignId: String
    private lateinit var configSku: String
    /**
     * Stays null until bind runs, so activate does nothing before then.
     */
    private var filter: SuggestedFilterDomainModel? = null

    private lateinit var tracker: PdpSuggestionTracker

    init {
        orientation = VERTICAL
        isClickable = true

        // The layout has to be inflated into this view first, because the lazy view lookups above
        // only find their children after this call.
        LayoutInflater.from(context).inflate(R.layout.pdp_reco_layout, this, true)

        recyclerView.adapter = articleAdapter
        recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(itemSpace))
        recyclerView.layoutManager = layoutManager

        (context as PdpComponentProvider).pdpComponent.inject(this)

        // Retry passes true so the presenter fetches again even if the query has not changed.
        errorRetryButton.setOnClickListener { activate(true) }
    }

    /**
     * Has to run before activate or scrolling, because campaignId, configSku and tracker are
     * lateinit and are only set here.
     */
    fun bind(
        filter: SuggestedFilterDomainModel,
        campaignId: String,
        configSku: String,
        tracker: PdpSuggestionTracker
    ) {
        title.text = filter.title
        this.filter = filter
        this.campaignId = campaignId
        this.configSku = configSku
        this.tracker = tracker
    }

    /**
     * Hides the progress and error views and replaces the adapter's whole list with the new
     * articles.
     */
    override fun setArticles(articles: List<PdpRecoItemViewModel>) {
        progressView.setVisibility(false)
        errorRetryButton.setVisibility(false)
        errorText.setVisibility(false)
        articleAdapter.items = articles
    }

    override fun onError() {
        errorRetryButton.setVisibility(true)
        errorText.setVisibility(true)
        progressView.setVisibility(false)
    }

    /**
     * A new scroll listener is added on every attach, and onDetachedFromWindow clears them all, so
     * listeners do not pile up over repeated attach and detach.
     */
    override fun onAttachedToWindow() {
        presenter.attachView(this)
        super.onAttachedToWindow()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                findVisibleItemsAndSendToTracker()
                // The visible items are reported on every scroll state change, but a swipe is
                // tracked only once scrolling settles to idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) tracker.trackSwipe(filter!!.type)
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
        recyclerView.clearOnScrollListeners()
    }

    /**
     * The error views are made INVISIBLE, so they keep their layout space while the progress view
     * is shown.
     */
    override fun enableProgress() {
        progressView.setVisibility(true)
        errorRetryButton.setVisibility(View.INVISIBLE)
        errorText.setVisibility(View.INVISIBLE)
    }

    /**
     * Runs only when a filter is bound and its queryMap is non-null; a default call lets the
     * presenter skip a query it has already fetched.
     */
    fun activate(shouldRefresh: Boolean = false) {
        filter?.queryMap?.let {
            presenter.fetchArticles(campaignId, it, configSku, shouldRefresh, filter!!.type)
        }
    }

    private fun findVisibleItemsAndSendToTracker() {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Both positions are NO_POSITION when the list is empty or not laid out, and then nothing
        // is tracked.
        if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
            val mutableList = ArrayList<PdpRecoItemViewModel>()
            // The range is inclusive, so positions 2 to 4 send the three items at 2, 3 and 4.
            for (index in firstVisibleItem..lastVisibleItem) mutableList.add(articleAdapter.getItem(index))
            tracker.onItemsVisible(mutableList)
        }
    }

    fun onSuggestionVisible() = findVisibleItemsAndSendToTracker()
}
