/*
 * Shows one horizontal row of recommended articles on the product page, with title, progress and
 * error states. A host first calls bind for a suggested filter or bindPdpItem for brand or SKU
 * recommendations. reload then picks one of three loading paths from that stored state and starts
 * the request through the presenter, skipping it when the key it loads for is unchanged unless
 * forced. Outcomes go to ArticlesSuccessHandler, ResultHandler and RecoResultCallback, and after
 * setArticles the visible items are tracked and reported to the parent container's listener.
 */
package pdp.listeners

import pdp.media.ProductItemAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hilt.ComponentManager
import component.ComponentProvider
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.authentication.data.ResultHandler
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.lux.LuxPlusLabelView
import de.fenrorel.lounge.pdp.ui.PdpRecoContainerView
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.ui.view.ErrorView
import ui.chips.SpacingItemDecoration
import app.catalog.uimodel.EnergyLabelInfoUiModel
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import handlers.ArticlesSuccessHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.parcel.sizes.PdpRecoItemUiModel as PdpRecoItem
import app.parcel.sizes.PdpUiModel
import app.pdp.experiments.SuggestedFilter
import app.pdp.tracking.PdpRecommendationTracker
import factories.GroupFactory as ViewVisibility

class PdpView : FrameLayout, PdpTrackable, RecommendationCallback, ComponentProvider {
  /**
   * Only a Context constructor is declared, so the view can be created in code but not inflated
   * from XML, which needs a constructor taking an AttributeSet.
   */
  constructor(context: Context) : super(context, null, 0)

  /**
   * Created on the first createComponent call and reused afterwards.
   */
  private var componentManager: ComponentManager? = null
  /**
   * Initialised before the init block below reads it, since property initializers and init blocks
   * run in declaration order.
   */
  private var injected = false

  /**
   * Set by injection in the first init block; reload, attach and detach all read it and would
   * throw if injection had been skipped.
   */
  lateinit var presenter: RecommendationPresenter

  lateinit var priceTextFormatter: PriceTextFormatter

  init {
    // Skipped in edit mode, which leaves presenter and priceTextFormatter uninitialised.
    if (!isInEditMode && !injected) {
      injected = true
      (createComponent() as PdpViewInjector).injectPdpView(this)
    }
  }

  /**
   * These lookups are lazy so they resolve on first use, which happens in the second init block
   * after the layout has been inflated into this view.
   */
  private val itemSpace by lazy { context.resources.getDimensionPixelSize(R.dimen.item_space) }
  private val viewContainer by lazy { findViewById<LinearLayout>(R.id.pdp_reco_view_container) }
  private val title by lazy { findViewById<TextView>(R.id.reco_title) }
  private val plusLabel by lazy { findViewById<LuxPlusLabelView>(R.id.reco_plus_label) }
  private val recyclerView by lazy { findViewById<RecyclerView>(R.id.pdp_reco_recycler) }
  private val errorView by lazy { findViewById<ErrorView>(R.id.pdp_reco_error_view) }
  private val progressView by lazy { findViewById<View>(R.id.pdp_reco_progress) }
  private val adapter by lazy { ProductItemAdapter() }
  /**
   * trackVisibleArticles reads visible positions from this same instance.
   */
  private val layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
  /**
   * Posted after each setArticles and removed on detach.
   */
  val trackVisibleRunnable = Runnable { trackVisibleArticles() }

  /**
   * Non-null only after bind; reload then takes the suggested-filter path and
   * getRecommendedSection prefers its type.
   */
  private var filter: SuggestedFilter? = null
  private lateinit var campaignId: String
  private lateinit var configSku: String

  private lateinit var articleSource: ArticleSource
  /**
   * Set only by bindPdpItem; when no filter is bound it selects between the brand path and the SKU
   * path.
   */
  private lateinit var type: ArticleSource
  private var categoryId: String? = null
  private var gender: UserGender? = null
  /**
   * Read only on the brand path, for its brand code.
   */
  private lateinit var pdpItem: PdpUiModel
  private lateinit var tracker: PdpRecommendationTracker

  init {
    isClickable = true
    // Attaches the inflated children to this view so the lazy lookups can find them.
    LayoutInflater.from(context).inflate(2131558721, this, true)
    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(
        SpacingItemDecoration(itemSpace, 1),
        RecyclerView.NO_POSITION
    )
    recyclerView.layoutManager = layoutManager
    // Retry forces a reload even when the key last loaded for has not changed.
    errorView.setRetryActionListener { reload(true) }
  }

  fun showError(message: String?) {
    // The container is made visible in case hideContent or bindPdpItem hid it; a null message
    // shows as empty text.
    ViewVisibility.setVisible(viewContainer, true)
    errorView.text = message.orEmpty()
    errorView.showRetry()
    ViewVisibility.setVisible(progressView, false)
  }

  fun hideContent() {
    // Used on the brand path when the item has no brand code.
    ViewVisibility.setVisible(viewContainer, false)
  }

  fun bind(
      filter: SuggestedFilter,
      campaignId: String,
      configSku: String,
      tracker: PdpRecommendationTracker,
      articleSource: ArticleSource,
      categoryId: String?,
      gender: UserGender?
  ) {
    // Stores state for the suggested-filter path without loading, so reload must follow; type is
    // left untouched because this path reads the type from the filter.
    title.text = filter.title
    plusLabel.visibility = View.GONE
    this.filter = filter
    this.campaignId = campaignId
    this.configSku = configSku
    this.tracker = tracker
    this.articleSource = articleSource
    this.categoryId = categoryId
    this.gender = gender
  }

  fun bindPdpItem(
      item: PdpUiModel,
      tracker: PdpRecommendationTracker,
      articleSource: ArticleSource,
      type: ArticleSource
  ) {
    // The row stays hidden until a load shows it. Example: type PDP_BRAND_RECO gives a title
    // formatted with item.brand, any other type a fixed title. filter is not cleared, so a view
    // bound earlier by bind keeps taking the filter path.
    ViewVisibility.setVisible(viewContainer, false)
    title.text = if (type == ArticleSource.PDP_BRAND_RECO) {
      context.resources.getString(2131952605, item.brand)
    } else {
      context.resources.getString(2131952601)
    }
    pdpItem = item
    campaignId = item.campaignId
    configSku = item.configSku
    categoryId = item.categoryId
    gender = item.tabGender
    this.tracker = tracker
    this.articleSource = articleSource
    this.type = type
  }

  /**
   * force skips the unchanged-key check on every path. bind or bindPdpItem must come first, since
   * the lateinit fields read here throw otherwise, and the view must be attached, since the
   * presenter's view is cast to PdpView.
   */
  fun reload(force: Boolean) {
    val filter = filter
    if (filter != null) {
      // Recommendations for a suggested filter, reloaded when its query changes
      val presenter = presenter
      val campaignId = campaignId
      val configSku = configSku
      val categoryId = categoryId
      val gender = gender
      val articleSource = articleSource
      val queryMap = filter.queryMap
      val type = filter.type
      // The query map is recorded before subscribing, so a second call with an equal map and force
      // false does nothing, even while the first request is still running.
      if (presenter.params != queryMap || force) {
        presenter.params = queryMap
        (presenter.view as PdpView).showLoading()
        val dispatchers = presenter.dispatchers
        presenter.subscribe(
            com.bumptech.glide.d_2.q(
                dispatchers.dispatcher,
                LoadArticlesCoroutine(presenter, campaignId, queryMap, configSku, type, categoryId, gender)
            ),
            ArticlesSuccessHandler(presenter, type, articleSource, 2),
            RecoResultCallback(presenter, 0)
        )
      }
    } else if (type == ArticleSource.PDP_BRAND_RECO) {
      // Recommendations of the item's brand; hidden when the item has no brand
      val presenter = presenter
      val pdpItem = pdpItem
      val type = type
      val articleSource = articleSource
      val brandId = pdpItem.brandCode
      // A null or blank brand code hides the row instead of loading.
      if (brandId.isNullOrBlank()) {
        (presenter.view as PdpView).hideContent()
        return
      }
      // The brand code is kept in the presenter's campaignId as this path's key, so an unchanged
      // brand is not reloaded unless forced.
      if (presenter.campaignId != brandId || force) {
        presenter.campaignId = brandId
        (presenter.view as PdpView).showLoading()
        val dispatchers = presenter.dispatchers
        presenter.subscribe(
            com.bumptech.glide.d_2.q(dispatchers.dispatcher, LoadBrandArticlesCoroutine(presenter, pdpItem, type)),
            ResultHandler(presenter, 18, articleSource),
            RecoResultCallback(presenter, 3)
        )
      }
    } else {
      // Recommendations for the config SKU
      val presenter = presenter
      val configSku = configSku
      val categoryId = categoryId
      val articleSource = articleSource
      // Parsed as (SKU differs and no subscription is held) or force, so a held subscription
      // blocks a non-forced reload even for a new SKU.
      if (configSku != presenter.articleSku && presenter.subscription == null || force) {
        val dispatchers = presenter.dispatchers
        // Subscribes on the io scheduler and delivers on the main thread; action 1 shows loading
        // when the subscription starts and action 2 handles errors.
        presenter.subscription = com.bumptech.glide.d_2.q(
            dispatchers.dispatcher,
            LoadSkuArticlesCoroutine(presenter, configSku, categoryId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RecoResultCallback(presenter, 1))
            .subscribe(ArticlesSuccessHandler(presenter, configSku, articleSource, 3), RecoResultCallback(presenter, 2))
      }
    }
  }

  fun showLoading() {
    ViewVisibility.setVisible(viewContainer, true)
    ViewVisibility.setVisible(progressView, true)
    // INVISIBLE rather than GONE keeps the error view's space in the layout.
    errorView.visibility = View.INVISIBLE
  }

  fun setArticles(articles: List<PdpRecoItem>) {
    ViewVisibility.setVisible(viewContainer, true)
    ViewVisibility.setVisible(progressView, false)
    errorView.hideError()
    adapter.setItems(articles)
    // Tracking is posted rather than run now because visible positions are only known after the
    // RecyclerView has laid out the new items.
    recyclerView.post(trackVisibleRunnable)
  }

  fun trackVisibleArticles() {
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    val lastVisible = layoutManager.findLastVisibleItemPosition()

    // Both ends are NO_POSITION when nothing is laid out, and then nothing is tracked. Example:
    // first 2 and last 4 collect items 2, 3 and 4, inclusive.
    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
      val visibleItems = ArrayList<PdpRecoItem>()
      for (i in firstVisible..lastVisible) {
        // Each adapter item is cast to the reco item model.
        visibleItems.add(adapter.items[i] as PdpRecoItem)
      }
      tracker.trackItems(visibleItems)
      onRecommendedItemsLoaded(visibleItems, getRecommendedSection())
    }
  }

  /** Returns the injection component of this view, creating its manager on first use. */
  override fun createComponent(): Any {
    if (componentManager == null) {
      componentManager = ComponentManager(this)
    }
    return componentManager!!.createComponent()
  }

  override fun onAttachedToWindow() {
    // Attaching first makes presenter.view this view for the callbacks that cast it; the scroll
    // listener added here is cleared on detach, so reattaching does not stack listeners.
    presenter.attachView(this)
    super.onAttachedToWindow()
    recyclerView.addOnScrollListener(androidx.recyclerview.widget.A_2(1, this))
  }

  private fun getRecommendedSection(): ItemRecommendedSection {
    val presenter = presenter
    // Uses the filter's type when a filter is bound, else the type from bindPdpItem; a null
    // section falls back to ARTICLE.
    val section = RecommendationPresenter.toRecommendedSection(filter?.type ?: type)
    return if (section != null) section else ItemRecommendedSection.ARTICLE
  }

  override fun onDetachedFromWindow() {
    // Clears queued tracking before the presenter is detached.
    removeCallbacks(trackVisibleRunnable)
    super.onDetachedFromWindow()
    presenter.detachView()
    recyclerView.clearOnScrollListeners()
  }

  override fun onRecommendedItemsLoaded(
      loadedItems: ArrayList<PdpRecoItem>?,
      recommendedSection: ItemRecommendedSection
  ) {
    (parent as PdpRecoContainerView).listener.onRecommendedItemsLoaded(loadedItems, recommendedSection)
  }

  override fun onRecommendationShown(pdpRecoItem: PdpRecoItem) {
    (parent as PdpRecoContainerView).listener.onRecommendationShown(pdpRecoItem)
  }

  override fun onRecommendationClicked(energyLabelInfo: EnergyLabelInfoUiModel) {
    (parent as PdpRecoContainerView).listener.onRecommendationClicked(energyLabelInfo)
  }
}
