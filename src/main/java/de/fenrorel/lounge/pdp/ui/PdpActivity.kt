/*
 * Shows one product's detail page: a media fragment on top, a RecyclerView of content rows below,
 * and an add-to-cart button whose look follows stock status. The presenter is attached between
 * onStart and onStop and pushes PdpViewState back through onStateChanged, which rebuilds the
 * adapter's item list and the button state in setModel. Size, color and full-screen image pickers
 * are pushed as back-stack fragments over a blurred snapshot of the page, and the blur is hidden
 * again when the back stack empties. With the transparent header toggle on, an accumulated scroll
 * offset drives the fade of a second toolbar and a shadow. Navigation input comes from either a
 * deep-link URI or a parcelable extra, and anything else finishes the activity.
 */
package de.fenrorel.lounge.pdp.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ViewFlipper

import de.fenrorel.lounge.cart.AddToCartParams
import de.fenrorel.lounge.cart.AddToCartTrackingParams
import de.fenrorel.lounge.cart.CartNavigator
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.core.R as coreR
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.colorselector.ColorSelectionFragmentBuilder
import de.fenrorel.lounge.pdp.di.DaggerPdpComponent
import de.fenrorel.lounge.pdp.di.PdpComponent
import de.fenrorel.lounge.pdp.fullscreen.FullScreenImageFragmentBuilder
import de.fenrorel.lounge.pdp.sizeselector.SizePickerFragmentBuilder
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.tracking.PdpTracker
import de.fenrorel.lounge.pdp.ui.adapter.PdpAdapter
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpBrowsingViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpRecoViewHolder
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.FileInfoProvider
import de.fenrorel.lounge.ui.base.BaseActivity
import de.fenrorel.lounge.ui.base.LinkedView
import de.fenrorel.lounge.ui.common.BlurTransform
import de.fenrorel.lounge.ui.recyclerview.RecyclerViewScrollPositionListener
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import zloungex.getVisibleChildren

class PdpActivity : BaseActivity(),
    PdpClickListener,
    PdpComponentProvider,
    PdpView,
    LinkedView {

    /**
     * Built in inject from the core component and exposed through PdpComponentProvider.
     */
    override lateinit var pdpComponent: PdpComponent
    internal lateinit var presenter: PdpPresenter @Inject set
    internal lateinit var cartNavigator: CartNavigator @Inject set
    private lateinit var recyclerAdapter: PdpAdapter
    lateinit var tracker: PdpTracker @Inject set
    lateinit var pdpNavigator: PdpNavigator @Inject set
    lateinit var blurTransform: BlurTransform @Inject set
    lateinit var watchdog: Watchdog @Inject set
    lateinit var suggestionTracker: PdpSuggestionTracker @Inject set
    lateinit var fileInfoProvider: FileInfoProvider @Inject set
    lateinit var priceTextFormatter: PriceTextFormatter @Inject set
    lateinit var linkService: LinkService @Inject set
    lateinit var linkNavigator: DeepLinkNavigator @Inject set

    private val viewFlipper: ViewFlipper by lazy { findViewById<ViewFlipper>(R.id.pdp_flipper) }
    private val blurredImageView: ImageView by lazy { findViewById<ImageView>(R.id.pdp_blurred_imageview) }
    private val fadedToolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.pdp_toolbar_faded) }
    /**
     * Tries the portrait id first and falls back to the landscape id; the cast throws if the
     * layout holds neither.
     */
    private val recyclerView: RecyclerView by lazy { (findViewById<RecyclerView>(R.id.pdp_recycler_view) ?: findViewById(R.id.pdp_recycler_view_land)) as RecyclerView }
    private val toolbarShadow: View by lazy { findViewById<View>(R.id.pdp_toolbar_shadow) }
    private val addToCartContainer: View by lazy { findViewById<View>(R.id.pdp_add_to_cart_container) }
    private val addToCartButton: Button by lazy { findViewById<Button>(R.id.pdp_add_to_cart_button) }
    private val progressBar: View by lazy { findViewById<View>(R.id.pdp_progress_bar) }

    /**
     * These five dimensions are summed by getSummaryViewHeight, which sizes the transparent header
     * area.
     */
    private val buttonStandardHeight: Int by lazy { resources.getDimensionPixelSize(coreR.dimen.button_height) }
    private val headerViewHeight: Int by lazy { resources.getDimensionPixelSize(coreR.dimen.pdp_header_height) }
    private val itemViewCollapsedHeight: Int by lazy { resources.getDimensionPixelSize(coreR.dimen.pdp_item_view_height) }
    private val buttonMargin: Int by lazy { resources.getDimensionPixelSize(coreR.dimen.pdp_cart_button_margin) }
    private val viewThreshold: Int by lazy { resources.getDimensionPixelSize(coreR.dimen.pdp_summary_view_threshold) }

    private val scrollPositionListener = RecyclerViewScrollPositionListener()

    private lateinit var mediaFragment: PdpMediaFragment
    private lateinit var navigationParams: PdpNavigationParams
    // Max scroll not enough, we need totalScrolled position since user until user leaves the page
    private var scrollPosition = 0

    /**
     * Sums every vertical delta, so scrollPosition is the list's net offset from the top since it
     * was registered; for example, deltas of 300 and then -120 leave 180.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollPosition += dy
            fadeToolbar(scrollPosition)
        }
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        pdpComponent = DaggerPdpComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
        pdpComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.pdp_layout

    /**
     * The same request code is matched in onActivityResult to show the cart result.
     */
    override fun addItemToCart(addToCartParams: AddToCartParams, addToCartTrackingParams: AddToCartTrackingParams) {
        // request code 10: add to cart
        cartNavigator.addArticleToCart(this, 10, addToCartParams, addToCartTrackingParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks up the tagged fragment first, so after recreation the restored instance is reused
        // and no second media fragment is added to the container.
        val fragment = findFragmentByTag("media") as PdpMediaFragment?
            ?: PdpMediaFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.pdp_media_container, it, "media").commit()
            }
        mediaFragment = fragment
        // Gives the media area the same height that initRecyclerView passes to the adapter for its
        // header row.
        if (presenter.isTransparentHeaderEnabled()) {
            mediaFragment.setViewHeight(getTransparentViewHeight())
        }

        initFromIntent(intent)
        initViews()

        // initFromIntent may have called finish without setting navigationParams; returning here
        // keeps presenter.init from reading the uninitialized lateinit.
        if (isFinishing) return

        // The state restored here is the PdpViewState that onSaveInstanceState stores under the
        // same key.
        presenter.init(navigationParams, savedInstanceState?.getParcelable("extra_state"))

        // Voucher parameters from the link are handled only on a fresh start, not again after
        // recreation.
        if (savedInstanceState == null) {
            intent.data?.let { uri -> handleVoucherCodeParams(uri) }
        }

        supportFragmentManager.addOnBackStackChangedListener {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            // An empty back stack means every picker pushed by pushFragment has been popped, so
            // the blur overlay is removed and rows are redrawn.
            if (backStackEntryCount == 0) {
                blurredImageView.visibility = View.GONE
                clearButtonsSelectedState()
            }
        }
    }

    /**
     * Exactly one branch runs: a URI wins over the extra. A URI that does not resolve to Pdp, or
     * no source at all, is logged and ends in finish, leaving navigationParams unset.
     */
    override fun initFromIntent(intent: Intent) {
        when {
            intent.data != null -> {
                val destination = linkService.resolve(intent.data)
                if (destination is Pdp) {
                    navigationParams = PdpNavigationParams.createFromDestination(destination)
                } else {
                    ErrorLogger.logError(IllegalStateException("Shouldn't get here with link: ${intent.data}"))
                    finish()
                }
            }

            intent.hasExtra("intent_extra_start_param") -> {
                navigationParams = intent.getParcelableExtra("intent_extra_start_param")
            }

            else -> {
                val extraKeys = intent.extras?.keySet()?.joinToString()
                // Activity.referrer only exists from API 22, so older devices log null.
                val referrer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    referrer.toString()
                } else {
                    null
                }
                ErrorLogger.logError(IllegalStateException("Extras missing! Referrer: $referrer, extras: $extraKeys"))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreenView()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.menu_pdp_share -> {
                // The currently shown media page decides which image the presenter prepares.
                val position = mediaFragment.getCurrentSelectedPosition()
                presenter.prepareImageForSharing(position)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // add to cart
            10 -> {
                when (resultCode) {
                    // added
                    10 -> {
                        data?.getStringExtra("addToCart.errorMessage")?.let { message ->
                            showCartSuccessSnackBar(message)
                        }
                    }

                    // failed
                    11 -> {
                        notifier.showError(
                            findViewById(android.R.id.content),
                            data?.getStringExtra("addToCart.errorMessage") ?: getString(coreR.string.error_unknown)
                        )
                    }

                    else -> {}
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showCartSuccessSnackBar(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .setAction(coreR.string.pdp_action_go_to_cart) { cartNavigator.navigateToCart(this) }
            .setActionTextColor(ResourcesCompat.getColor(resources, coreR.color.orange, null))
            .show()
    }

    private fun pushFragment(fragment: Fragment) {
        // Committing a transaction after state is saved throws, so the push is dropped instead.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        // The bitmap arrives asynchronously. prepareBlurredImage clears the old one first, so a
        // stale blur from an earlier push is never shown.
        prepareBlurredImage(viewFlipper)
        // The class simple name is used both as back-stack name and tag, so two pushes of the same
        // fragment type share a tag.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(coreR.anim.fade_in, coreR.anim.fade_out)
            .addToBackStack(fragment::class.java.simpleName)
            .add(
                android.R.id.content,
                fragment, fragment::class.java.simpleName
            ).commit()
        blurredImageView.visibility = View.VISIBLE
    }

    private fun clearButtonsSelectedState() {
        // reset button state
        recyclerAdapter.notifyDataSetChanged()
    }

    // region PdpClickListener
    override fun onPdpSuggestionClicked(pdpRecoItem: PdpRecoItemViewModel) {
        // The !! assertions throw if the reco item has no sku or type.
        suggestionTracker.trackSuggestionClicked(
            pdpRecoItem.sku!!,
            pdpRecoItem.type!!
        )
        pdpNavigator.navigateToProduct(
            this,
            pdpRecoItem.toNavigationParams()
        )
    }

    override fun onBrandClicked(campaignId: String) {
        tracker.trackBrandClickEvent()
        // The current page is finished first. When the page was opened from a catalog, that
        // catalog comes back on its own; otherwise the brand's campaign catalog is opened by link.
        finish()
        if (!navigationParams.isFromCatalog) {
            linkNavigator.openLink(this, linkService.universalBuilder(Source.Internal).catalog(campaignId))
        }
    }

    override fun onQuantityIncreased(quantity: Int) {
        presenter.onQuantityIncreased(quantity)
        tracker.trackQuantityIncreasedEvent()
    }

    override fun onQuantityDecreased(quantity: Int) {
        presenter.onQuantityDecreased(quantity)
        tracker.trackQuantityDecreasedEvent()
    }

    override fun onOpenSizeDialogClicked() {
        presenter.onOpenSizeDialogClicked()
    }

    override fun onOpenColorDialogClicked() {
        presenter.onOpenColorDialogClicked()
        tracker.trackColorClickEvent()
    }

    override fun onDescriptionClicked(expanded: Boolean) {
        // A full rebind follows the expand or collapse; initRecyclerView sets change animations to
        // 0 so this does not flash.
        recyclerAdapter.notifyDataSetChanged()
        if (expanded) tracker.trackProductDetailClickEventExpand() else tracker.trackProductDetailClickEventCollapse()
    }

    override fun onImageClicked() {
        val position = mediaFragment.getCurrentSelectedPosition()
        // Requires a loaded model; the !! throws if the image is clicked before the presenter
        // delivered one.
        val images = presenter.viewState.viewModel!!.images
        val fragment = FullScreenImageFragmentBuilder.newFullScreenImageFragment(
            position,
            ArrayList(images)
        )
        pushFragment(fragment)
        tracker.trackFullscreenClickEvent()
    }

    override fun onShipmentClicked(expanded: Boolean) {
        recyclerAdapter.notifyDataSetChanged()
        if (expanded) tracker.trackProductDeliveryClickEventExpand() else tracker.trackProductDeliveryClickEventCollapse()
    }

    private fun prepareBlurredImage(view: View) {
        blurredImageView.setImageBitmap(null)
        blurTransform.blurView(view)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { blurredImageView.setImageBitmap(it) },
                { ErrorLogger.logError(it) }
            )
    }

    private fun initViews() {
        initToolbar()
        initRecyclerView()
        // The flipper is the view that pushFragment hands to blurTransform.
        viewFlipper.isDrawingCacheEnabled = true
        addToCartButton.setOnClickListener { presenter.onAddToCartClicked() }
        blurredImageView.setOnClickListener { onBackPressed() }
        // The retry button sits in the error layout that showBlockingError reveals.
        findViewById<View>(coreR.id.error_layout_retry_button).setOnClickListener { presenter.refreshArticleDetails() }
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.pdp_toolbar)
        toolbar.inflateMenu(R.menu.menu_pdp)
        toolbar.setNavigationIcon(coreR.drawable.ic_arrow_back_black_24dp)
        toolbar.title = ""
        // The main toolbar navigates up through getSupportParentActivityIntent, while the faded
        // toolbar below simply finishes.
        toolbar.setNavigationOnClickListener { onSupportNavigateUp() }
        // Menu clicks on this toolbar are forwarded to onOptionsItemSelected, where the share item
        // is handled.
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        fadedToolbar.setNavigationIcon(coreR.drawable.ic_arrow_back_black_24dp)
        fadedToolbar.setNavigationOnClickListener { finish() }
    }

    override fun getSupportParentActivityIntent(): Intent? {
        // Up navigation targets the campaign's catalog when the model has a campaign id, else
        // home; onSupportNavigateUp uses this intent.
        val data = presenter.viewState.viewModel?.campaignId
            ?.let { campaignId -> linkService.universalBuilder(Source.Internal).catalog(campaignId) }
            ?: linkService.universalBuilder(Source.Internal).home()

        return linkNavigator.getIntent(data, false, false)
    }

    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        // The adapter gets the same header height that onCreate gives the media fragment, so both
        // areas line up.
        val height = getTransparentViewHeight()
        recyclerAdapter = PdpAdapter(
            height,
            findViewById(R.id.pdp_media_container),
            this,
            priceTextFormatter,
            suggestionTracker
        )
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recyclerAdapter
        recyclerView.addOnScrollListener(RecoVisibilityListener(layoutManager))
        recyclerView.addOnScrollListener(scrollPositionListener)
        // Prevent item change animation
        recyclerView.itemAnimator?.changeDuration = 0

        // Each emission of the last child index is mapped on the main thread to the visible view
        // holders that implement LazyView, and each of those is activated; non-LazyView holders
        // are skipped.
        scrollPositionListener.lastChildIndex
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                recyclerView.getVisibleChildren()
                    .mapNotNull { recyclerView.getChildViewHolder(it) as? LazyView }
            }
            .subscribe(
                { views ->
                    views.forEach { it.activate() }
                },
                { ErrorLogger.logError(it) }
            )

        if (presenter.isTransparentHeaderEnabled()) {
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    private fun fadeToolbar(scrollPosition: Int) {
        // Half the toolbar height is the fade length. The fade starts when the offset is half a
        // toolbar short of the header's bottom edge.
        val toolbarHeight = fadedToolbar.measuredHeight / 2
        // Worked example: a 1320 px header and a 112 px toolbar give a start at 1264; a scroll of
        // 1292 gives adjusted 28 and alpha 28/56 = 0.5, while 1264 or less gives alpha 0 and the
        // toolbar is hidden.
        val adjustedScrollPosition = scrollPosition - (getTransparentViewHeight() - (fadedToolbar.measuredHeight / 2))
        val alpha = getAlpha(toolbarHeight, 0, adjustedScrollPosition)
        if (alpha > 0.0f) {
            fadedToolbar.alpha = alpha
            fadedToolbar.visibility = View.VISIBLE
        } else {
            fadedToolbar.visibility = View.INVISIBLE
        }

        // The shadow appears only once the scroll passes the whole header, for example past 1320
        // in the example above.
        if (scrollPosition > getTransparentViewHeight()) {
            toolbarShadow.visibility = View.VISIBLE
        } else {
            toolbarShadow.visibility = View.INVISIBLE
        }
    }

    /**
     * The header fills the screen minus the summary block, so that block stays visible on first
     * display; for example, 1920 - 276 = 1644 px.
     */
    private fun getTransparentViewHeight(): Int {
        val screenHeight = resources.displayMetrics.heightPixels
        val summaryViewHeight = getSummaryViewHeight()
        return screenHeight - summaryViewHeight
    }

    private fun getSummaryViewHeight(): Int {
        // For example, 48 + 80 + 96 + 2 * 16 + 20 = 276 px; the margin counts twice, above and
        // below the button.
        return buttonStandardHeight + headerViewHeight + itemViewCollapsedHeight + (buttonMargin * 2) + viewThreshold
    }
    // endregion

    // region PdpView
    override fun showSizes(
        simples: List<PdpSimpleViewModel>,
        isValueClubMember: Boolean
    ) {
        val fragment = SizePickerFragmentBuilder(isValueClubMember, ArrayList(simples)).build()
        pushFragment(fragment)
    }

    override fun showColors(colorViewModels: List<PdpViewModel>) {
        val fragment = ColorSelectionFragmentBuilder(ArrayList(colorViewModels)).build()
        pushFragment(fragment)
    }

    /**
     * Only SOLD_OUT and RESERVED disable the button; every other status, including ones added
     * later, shows the enabled add-to-cart state.
     */
    private fun onStockStatusLoaded(stockStatus: StockStatus) {
        when (stockStatus) {
            StockStatus.SOLD_OUT -> {
                setSoldOutState(getString(coreR.string.pdp_sold_out_label))
            }
            StockStatus.RESERVED -> {
                setReservedState(getString(coreR.string.pdp_reserved_label))
            }
            else -> {
                setAvailableState(getString(coreR.string.pdp_action_add_to_cart))
            }
        }
        // The container is revealed in every branch, so it stays hidden until a stock status first
        // arrives.
        addToCartContainer.visibility = View.VISIBLE
    }

    private fun setReservedState(text: String) {
        val color = ResourcesCompat.getColor(resources, coreR.color.light_grey_with_25p_white, null)

        addToCartButton.text = text
        addToCartButton.setTextColor(Color.parseColor("#b7b7b7"))
        ViewCompat.setBackgroundTintList(addToCartButton, ColorStateList.valueOf(color))
        addToCartButton.isEnabled = false
    }

    private fun setSoldOutState(text: String) {
        val color = ResourcesCompat.getColor(resources, coreR.color.maroon, null)
        addToCartButton.text = text
        addToCartButton.setTextColor(Color.parseColor("#24100307"))
        ViewCompat.setBackgroundTintList(addToCartButton, ColorStateList.valueOf(color))
        addToCartButton.isEnabled = false
    }

    private fun setAvailableState(text: String) {
        val color = ResourcesCompat.getColor(resources, coreR.color.orange, null)
        addToCartButton.text = text
        addToCartButton.setTextColor(Color.WHITE)
        ViewCompat.setBackgroundTintList(addToCartButton, ColorStateList.valueOf(color))
        addToCartButton.isEnabled = true
    }

    override fun showSuccess(message: String?) {
        notifier.showSuccess(findViewById(android.R.id.content), message)
    }

    override fun showError(message: String?) {
        notifier.showError(findViewById(android.R.id.content), message)
    }

    override fun onStateChanged(viewState: PdpViewState) {
        // A state without a model is ignored, so loading or error states keep the content already
        // shown.
        viewState.viewModel?.let { setModel(it) }
    }

    /**
     * Closing goes through up navigation, so the parent from getSupportParentActivityIntent is
     * opened rather than just finishing.
     */
    override fun close() {
        onSupportNavigateUp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored after super so the presenter's current state is what onCreate hands back to
        // presenter.init.
        outState.putParcelable("extra_state", presenter.viewState)
    }
    // endregion

    fun onSizeSelected(simpleViewModel: PdpSimpleViewModel, isChecked: Boolean) {
        tracker.trackSizeSelectedEvent()
        presenter.onSizeSelected(simpleViewModel, isChecked)
        // Pops the picker fragment pushed by pushFragment; if that empties the back stack, the
        // listener from onCreate removes the blur.
        onBackPressed()
    }

    fun onColorSelected(colorViewModel: PdpViewModel) {
        presenter.onColorSelected(colorViewModel)
        onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds the view only while the activity is started, so view callbacks are
        // not delivered after onStop.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
        // Impressions collected by the suggestion tracker are sent each time the page stops.
        suggestionTracker.dispatchImpressions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing a listener that was never added, when the transparent header is off, has no
        // effect.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun enableProgress(enabled: Boolean) {
        progressBar.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun setModel(viewModel: PdpViewModel) {
        // The item list is rebuilt from scratch on each model. A stub model gets only the optional
        // header (0) and row 1, so RecoVisibilityListener finds no 6 or 7 and does nothing.
        recyclerAdapter.setViewModel(viewModel)
        // child 0: product content
        viewFlipper.displayedChild = 0
        recyclerAdapter.items.clear()
        supportStartPostponedEnterTransition()
        if (presenter.isTransparentHeaderEnabled()) recyclerAdapter.items.add(0)
        recyclerAdapter.items.add(1)
        if (!viewModel.isStub) {
            recyclerAdapter.items.add(2)
            recyclerAdapter.items.add(3)
            recyclerAdapter.items.add(4)
            recyclerAdapter.items.add(5)
            // Row 6 depends on the remote toggle, so the reco row 7 can sit at different
            // positions; RecoVisibilityListener looks both up by value instead of by fixed index.
            if (featureToggleService.getToggleValue(RemoteToggle.PdpBrowsing)) {
                // Needs to be added directly under color view: both its position and the position of Reco's
                // are relevant in the trigger of visibility.
                recyclerAdapter.items.add(6)
            }
            recyclerAdapter.items.add(7)
            recyclerAdapter.items.add(8)
        }

        mediaFragment.setModel(viewModel)
        recyclerAdapter.notifyDataSetChanged()

        // The selected simple's stock status wins over the article's; if both are null, the button
        // and its container keep their previous state.
        val stockStatus = viewModel.selectedSimple?.stockStatus ?: viewModel.stockStatus
        stockStatus?.let { onStockStatusLoaded(it) }
        fadedToolbar.title = viewModel.brand
    }

    override fun getLink(): Uri? = intent.data

    override fun showBlockingError() {
        // child 1: error layout
        viewFlipper.displayedChild = 1
    }

    override fun shareArticle(text: String, title: String?, imageFile: File?) {
        // With an image file the MIME type is image/jpg and the file's URI goes in EXTRA_STREAM;
        // without one the text is sent as text/html. EXTRA_TEXT is set in both cases.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            if (imageFile != null) {
                type = "image/jpg"
                putExtra(Intent.EXTRA_STREAM, fileInfoProvider.getFileUri(this@PdpActivity, imageFile))
            } else {
                type = "text/html"
            }
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // If the chooser cannot be started, the error is reported to the watchdog and the plain
        // send intent is started instead.
        try {
            startActivity(Intent.createChooser(shareIntent, title))
        } catch (e: Throwable) {
            watchdog.sendError(e)
            startActivity(shareIntent)
        }
    }

    fun suspendTouchEvents() {
        // For the current gesture the list and its ancestors stop intercepting touches, so a child
        // view keeps the drag instead of the list scrolling.
        recyclerView.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Returns 0 at or below startValue, 1 above endValue, and scrollPosition / endValue in
     * between; for example, with endValue 56 a position of 28 gives 0.5, -10 gives 0 and 70 gives
     * 1.
     */
    private fun getAlpha(endValue: Int, startValue: Int, scrollPosition: Int): Float {
        if (scrollPosition <= endValue) {
            return when {
                scrollPosition <= startValue -> 0.0f
                else -> scrollPosition * 1.0f / endValue
            }
        } else {
            return 1.0f
        }
    }

    // Since mixed content should be LazyViews at one point it might not be enough to
    // use current lastItemIndex to trigger callback (e.g) using a GridLayout
    inner class RecoVisibilityListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
        /**
         * Checks run only when scrolling comes to rest, not on every frame.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // indexOf returns -1 when the row is absent, which takeIf maps to null, so a
                // missing row is skipped.
                val recoPosition = recyclerAdapter.items.indexOf(7).takeIf { it >= 0 }
                recoPosition?.let {
                    // The row counts as visible once the last visible adapter position reaches it;
                    // findViewHolderForAdapterPosition returns null when the row is not bound, and
                    // then nothing is notified.
                    if (layoutManager.findLastVisibleItemPosition() >= recoPosition) {
                        (recyclerView.findViewHolderForAdapterPosition(recoPosition) as? PdpRecoViewHolder)?.onContentVisible()
                    }
                }

                val browsingPosition = recyclerAdapter.items.indexOf(6).takeIf { it >= 0 }
                browsingPosition?.let {
                    // Same rule for row 6, whose holder must be a PdpBrowsingViewHolder for the
                    // callback to fire.
                    if (layoutManager.findLastVisibleItemPosition() >= browsingPosition) {
                        (recyclerView.findViewHolderForAdapterPosition(browsingPosition) as? PdpBrowsingViewHolder)?.onContentVisible()
                    }
                }
            }

            super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
