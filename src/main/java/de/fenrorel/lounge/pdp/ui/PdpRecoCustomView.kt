/*
 * Shows a horizontal strip of recommended articles on a product page and switches between loading,
 * error, empty and loaded states when the injected presenter calls back through PdpRecoView. The
 * host must call bind first to store the sku, gender, campaign id and tracker, then call activate
 * so the presenter loads recommendations for that sku. The presenter is attached and detached
 * along with the view's window attachment. Scroll changes and onRecoVisible collect the items
 * currently on screen and pass them to the tracker.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.ui.adapter.PdpSuggestionItemAdapter
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.ui.view.HorizontalSpaceItemDecoration
import javax.inject.Inject
import zloungex.setVisibility

class PdpRecoCustomView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null)
: FrameLayout(context, attrs), PdpRecoView {

    @Inject
    lateinit var presenter: SuggestedFilterPresenter

    private val itemSpace by lazy { resources.getDimensionPixelSize(de.fenrorel.lounge.core.R.dimen.reco_item_spacing) }
    private val viewContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.pdp_reco_view_container) }
    private val title: TextView by lazy { findViewById<TextView>(R.id.pdp_reco_header_text_view) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.pdp_reco_recycler_view) }
    private val errorRetryButton: View by lazy { findViewById<View>(R.id.pdp_reco_error_retry_button) }
    private val errorText: View by lazy { findViewById<View>(R.id.pdp_reco_error_text_view) }
    private val progressView: View by lazy { findViewById<View>(R.id.pdp_reco_progress_view) }
    /**
     * The context must implement PdpClickListener, or building this view throws
     * ClassCastException; the same holds for PdpComponentProvider during injection.
     */
    private val adapter = PdpSuggestionItemAdapter(context as PdpClickListener)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private lateinit var configSku: String
    private var gender: String? = null
    private lateinit var tracker: PdpSuggestionTracker
    private var campaignId: String? = null

    init {
        isClickable = true
        // Inflating with attachToRoot true must come before the lazy view lookups below, since
        // findViewById only resolves after the layout is added.
        LayoutInflater.from(context).inflate(R.layout.pdp_reco_layout, this, true)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(itemSpace))
        recyclerView.layoutManager = layoutManager
        (context as PdpComponentProvider).pdpComponent.inject(this)

        // Retrying passes true so the presenter is asked to reset its cache rather than reuse the
        // failed result.
        errorRetryButton.setOnClickListener { activate(true) }
    }

    override fun setArticles(articles: List<PdpRecoItemViewModel>) {
        viewContainer.setVisibility(true)
        progressView.setVisibility(false)
        errorRetryButton.setVisibility(false)
        errorText.setVisibility(false)
        adapter.items = articles
    }

    override fun onError() {
        viewContainer.setVisibility(true)
        errorRetryButton.setVisibility(true)
        errorText.setVisibility(true)
        progressView.setVisibility(false)
    }

    override fun onNoRecoToShow() {
        viewContainer.setVisibility(false)
    }

    override fun enableProgress() {
        viewContainer.setVisibility(true)
        progressView.setVisibility(true)
        // INVISIBLE keeps the error views' layout space while the spinner shows, so the strip does
        // not change size.
        errorRetryButton.setVisibility(View.INVISIBLE)
        errorText.setVisibility(View.INVISIBLE)
    }

    override fun onAttachedToWindow() {
        presenter.attachView(this)
        super.onAttachedToWindow()
        // A new listener is added on every attach, so onDetachedFromWindow must clear them to
        // avoid duplicate tracking after reattaching.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                findVisibleItemsAndSendToTracker()
                // Visible items are reported on every state change, but a swipe is counted only
                // once scrolling settles to idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tracker.trackSwipe(RecoType.PDP)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
        // Removes every scroll listener, including any added by other code.
        recyclerView.clearOnScrollListeners()
    }

    /**
     * Must be called before activate or any scroll, because configSku and tracker are lateinit and
     * reading them earlier throws. The container stays hidden until the presenter reports a state.
     */
    fun bind(item: PdpViewModel, tracker: PdpSuggestionTracker) {
        viewContainer.setVisibility(false)
        title.setText(context.resources.getString(de.fenrorel.lounge.core.R.string.pdp_title_reco))
        campaignId = item.campaignId
        configSku = item.configSku
        gender = item.gender
        this.tracker = tracker
    }

    fun activate(resetCache: Boolean = false) {
        presenter.loadArticleRecommendation(configSku, gender, resetCache)
    }

    fun onRecoVisible() {
        findVisibleItemsAndSendToTracker()
    }

    /**
     * Sends the inclusive range of visible adapter positions to the tracker; for example, first 2
     * and last 4 send items 2, 3 and 4.
     */
    private fun findVisibleItemsAndSendToTracker() {
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Either position is NO_POSITION when nothing is laid out, such as an empty list, so
        // nothing is reported.
        if(firstVisiblePosition != RecyclerView.NO_POSITION &&
                lastVisiblePosition != RecyclerView.NO_POSITION) {
            val visibleItems = mutableListOf<PdpRecoItemViewModel>()
            while(firstVisiblePosition <= lastVisiblePosition) {
                val item = adapter.getItem(firstVisiblePosition)
                visibleItems.add(item)
                firstVisiblePosition++
            }
            tracker.onItemsVisible(visibleItems)
        }
    }
}
