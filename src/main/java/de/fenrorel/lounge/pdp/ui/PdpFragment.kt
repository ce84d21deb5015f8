package de.fenrorel.lounge.pdp.ui

import android.app.PendingIntent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.async.ArgumentDelegate
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.deeplink.LinkResolver
import app.events4.LoyaltyInfoDialogFactory
import app.helpers.AppRepository
import app.image3.ImageCacheDirectory
import app.itemonboarding.OnboardingAlerts
import app.multiadapter.Injector
import app.multiadapter.InjectorCompanion
import app.multiadapter.ViewHolderFactory
import app.order.status.OrderStatusFormatter
import app.product.info.AuthEventHandler
import app.pdp.tracking.PdpRecommendationTracker
import app.pdp.tracking.PdpTracker
import app.sizepicker.SizeSelectionFactory
import app.sizereco.SizeRecoText
import app.sizereco.SizeRecoTextPair
import app.sizeselected.SizeSelectedModel
import app.sizeselection.SizeSelectedListener
import app.ui.items.ItemViewHolderFactory
import app.ui.model.SizeSelection
import app.ui.model2.DescriptionGroupUiModel
import app.ui.model2.KeyValueAttributeUiModel
import app.ui.model2.SingleValueAttributeUiModel
import app.parcel.sizes.ArticleSimple
import app.parcel.sizes.ArticleRecommendationsUiModel
import app.parcel.sizes.BrandRecommendationsUiModel
import app.parcel.sizes.FilterBasedRecommendationsUiModel
import app.parcel.sizes.RecommendationSeparator
import app.parcel.sizes.PdpRecoItemUiModel
import app.ui.composeslots.DispatchingAction
import cart.support.CartHelper
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.Callbacks as CartCallbacks
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.databinding.PdpFragmentBinding
import de.fenrorel.lounge.pdp.fullscreen.Callbacks
import de.fenrorel.lounge.pdp.fullscreen.FullScreenMediaFragment
import de.fenrorel.lounge.pdp.sizereco.model.SizeRecoType
import de.fenrorel.lounge.sizepicker.ui.model.SizePickerHost
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.webview.WebViewNavigator
import pdp.listeners.PdpArticleClickListener
import pdp.listeners.PdpClickListener
import pdp.listeners.PdpCtaClickListener
import pdp.listeners.PdpFavouriteOwner
import pdp.listeners.PdpFragmentActions
import pdp.listeners.PdpNavigationParams
import pdp.listeners.PdpPresenter
import pdp.listeners.PdpResultListener
import pdp.listeners.PdpViewState
import pdp.listeners.RecommendationSection
import theme.AppTheme
import uistate.RecommendationUiState
import sizepicker.model.SizePickerParams
import viewbinding.viewBinding

/**
 * The product page. PdpNavigatorImpl and the account flow open it with its navigation params;
 * Hilt_PdpFragment injects the presenter and the fields below. It hosts the gallery
 * (PdpMediaFragment), shows what PdpPresenter loads, and opens the size picker and the
 * add-to-cart flow in its own fragment manager.
 */
@AndroidEntryPoint
class PdpFragment : Hilt_PdpFragment(), SizeSelectedListener, Callbacks, CartCallbacks {

    override val layoutRes: Int?
        get() = R.layout.pdp_fragment

    lateinit var presenter: PdpPresenter
    lateinit var tracker: PdpTracker
    lateinit var cartNavigator: CartHelper
    lateinit var suggestionTracker: PdpRecommendationTracker
    /** Opens another article's page (the carousels' article clicks, PdpArticleClickListener). */
    val pdpNavigator get() = AuthEventHandler(watchdog)
    lateinit var priceTextFormatter: AppRepository
    lateinit var fileDataSource: ImageCacheDirectory
    lateinit var webViewNavigator: WebViewNavigator
    lateinit var sizeRecommendationHelper: OrderStatusFormatter
    lateinit var analyticsTracker: OnboardingAlerts
    lateinit var loyaltyComposeScope: CartHelper
    lateinit var marketingMaterialComposeScope: CartHelper
    internal lateinit var loyaltyInfoDialogFactory: LoyaltyInfoDialogFactory
    lateinit var sizePickerNavigator: SizeSelectionFactory
    lateinit var featureConfigService: AppPreferences
    lateinit var linkNavigator: DeepLinkNavigator
    lateinit var linkService: LinkResolver

    val binding by viewBinding(PdpFragmentBinding::bind)

    /** The recommendation section's carousels, set when an article shows. */
    val recommendationViewModel by viewModels<PdpRecommendationViewModel>()

    var navigationParams: PdpNavigationParams by
        ArgumentDelegate("navigationParams", null, PdpNavigationParams::class.java, false)

    /** The chooser's callback for a share: kept so the chosen app is reported to ShareBroadcastReceiver. */
    var pendingIntent: PendingIntent? = null

    /** The gallery, added to the media container once; it survives the fragment's recreation. */
    val mediaFragment: PdpMediaFragment
        get() = childFragmentManager.findFragmentById(R.id.mediaContainer) as PdpMediaFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.commit { add(R.id.mediaContainer, PdpMediaFragment()) }
        }
        // Retry loads the article again; home (an article the shop doesn't hold) opens My Lounge.
        binding.errorView.setRetryActionListener { presenter.loadArticle() }
        binding.errorView.setHomeActionListener { SolnoMexActivity.start(requireContext(), null, null) }
        // Add to cart (without a size the picker opens first and adds the size it returns), share, the cart.
        binding.addToCartButton.setOnClickListener(PdpClickListener(0, this))
        binding.shareButton.setOnClickListener(PdpClickListener(1, this))
        binding.cartButton.setOnClickListener(PdpClickListener(4, this))
        // A similar article opens its own page, in the same campaign.
        binding.recommendedArticlesCarousel.onArticleClick = { sku, source ->
            pdpNavigator.openPdp(requireActivity() as PdpFavouriteOwner,
                PdpNavigationParams(sku = sku, campaignId = navigationParams.campaignId, articleSource = source))
        }
        // The recommendation carousels: an article opens its own page, an energy label its label.
        binding.recommendationSection.setContent {
            AppTheme(false) {
                RecommendationSection(recommendationViewModel, PdpFragmentActions(3, this), PdpArticleClickListener(this, 1))
            }
        }

        // The article's colours; choosing one reloads the page with its article.
        binding.colorVariantsList.adapter = Injector().create(arrayOf<ViewHolderFactory>(ItemViewHolderFactory({ id, _ ->
            presenter.viewState.viewModel?.colorVariants?.firstOrNull { it.id == id }?.let(presenter::onColorSelected)
        }, watchdog)))

        // The reference-item onboarding's result (its sheet's recommended size, or none).
        childFragmentManager.setFragmentResultListener("onboarding_item_size", viewLifecycleOwner, PdpResultListener(this, 2))

        presenter.params = navigationParams
        presenter.viewState = PdpViewState(null, null, null, ReferenceItemSource.PDP)
        presenter.attachView(this)
        presenter.loadArticle()
    }

    /** A tapped recommendation (PdpArticleClickListener's click) opens its article's page under its carousel's source. */
    fun onRecommendationShown(item: PdpRecoItemUiModel) {
        pdpNavigator.openPdp(requireActivity() as PdpFavouriteOwner,
            PdpNavigationParams(sku = item.sku, campaignId = item.campaignIdentifier, articleSource = item.articleTypeSource))
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /** The page's content dimmed while a sheet covers it, or shown fully again. */
    fun animateContentAlpha(dimmed: Boolean) {
        binding.pdpContent.animate().alpha(if (dimmed) 0.5f else 1f)
    }

    /** Loading hides the page and its error; once it ends, the page and its buttons show unless the error view does. */
    fun setLoadingVisible(visible: Boolean) {
        binding.progress.isVisible = visible
        if (visible) binding.errorView.hideError()
        binding.pdpScrollView.isVisible = !visible && !binding.errorView.isVisible
        binding.buttonContainer.isVisible = binding.pdpScrollView.isVisible
    }

    /** Shows the loaded article: brand, name, prices, stock hint, delivery and the chosen size. */
    fun bindState(viewState: PdpViewState) {
        val model = viewState.viewModel ?: return
        binding.errorView.hideError()
        binding.brandText.text = model.brand
        binding.titleText.text = model.title
        (binding.colorVariantsList.adapter as InjectorCompanion).submitList(model.colorVariants)
        binding.salePriceText.text = model.salePrice
        binding.originalPriceText.text = model.formattedOriginalPrice ?: model.originalPrice
        binding.originalPriceText.isVisible = model.originalPrice != model.salePrice
        binding.stockInfoText.text = model.onlyFewLeftLabel
        binding.stockInfoText.isVisible = model.onlyFewLeftLabel != null
        binding.deliveryText.text = model.deliveryInfo?.message
        // The size advice; its onboarding prompt opens the reference item's onboarding (DispatchingAction's case 14).
        val sizeReco = model.sizeRecoUiModel
        binding.sizeRecoText.isVisible = sizeReco != null
        binding.sizeRecoText.text = listOfNotNull(
            when (val title = sizeReco?.title) {
                is SizeRecoText -> title.text
                is SizeRecoTextPair -> title.title
                null -> null
            },
            sizeReco?.description
        ).joinToString("\n")
        binding.sizeRecoText.setOnClickListener(
            if (sizeReco?.type == SizeRecoType.ONBOARDING_PROMPT) View.OnClickListener { DispatchingAction(this, 14, model)() } else null
        )
        // The article's size guide (the model's sizeChartUrl) beside its size advice: a tap opens its page in the web view.
        binding.sizeGuideText.isVisible = model.sizeChartUrl != null
        binding.sizeGuideText.setOnClickListener { webViewNavigator.openLink(requireContext(), model.sizeChartUrl) }
        // The detail sections: each headline, then its entries ("key: value", or the value alone).
        binding.detailsText.text = model.description.filterIsInstance<DescriptionGroupUiModel>().joinToString("\n\n") { group ->
            (listOf(group.title) + group.attributes.mapNotNull {
                when (it) {
                    is KeyValueAttributeUiModel -> "${it.key}: ${it.value}"
                    is SingleValueAttributeUiModel -> it.value
                    else -> null
                }
            }).joinToString("\n")
        }
        binding.sizeButton.text = model.selectedSimple?.name ?: getString(R.string.pdp_title_select_size)
        binding.sizeButton.setOnClickListener(PdpCtaClickListener(1, this, model))
        binding.shareButton.isVisible = model.shareUrl != null
        binding.recommendedArticlesCarousel.bindParams(model.configSku, model.categoryId, navigationParams.tabGender)
        // The article's recommendation carousels, a line between two: its recommendations, its brand's articles and
        // those of its suggested filters.
        val carousels = listOfNotNull(
            ArticleRecommendationsUiModel(model.configSku, model.gender),
            model.brandCode?.let { BrandRecommendationsUiModel(it, model.brand, model.configSku, navigationParams.tabGender, model.gender) },
        ) + model.suggestedFilters.map {
            FilterBasedRecommendationsUiModel(it, model.configSku, navigationParams.tabGender, model.gender, model.campaignId)
        }
        recommendationViewModel.mutableState.value = RecommendationUiState(carousels.flatMap { listOf(RecommendationSeparator, it) }.drop(1))
        // The gallery gets the pictures once its view exists (it is added in onViewCreated).
        (childFragmentManager.findFragmentById(R.id.mediaContainer) as? PdpMediaFragment)
            ?.takeIf { it.view != null }
            ?.let { media ->
                media.imageAdapter.images = model.images
                media.imageAdapter.notifyDataSetChanged()
                media.selectImage(model.catalogImagePosition)
                // The article's video, added once beside the pictures and held paused until the gallery shows it.
                val video = model.video
                if (video != null && childFragmentManager.findFragmentByTag("video") == null) {
                    media.videoFragment = PdpVideoFragment().also { it.crop = true; it.video = video }
                    childFragmentManager.commit { add(R.id.video_fragment_container, media.videoFragment, "video") }
                    media.showImageGallery(false)
                }
            }
    }

    /** Opens the size picker for the shown article; with [addToCart] the picked size goes to the cart. */
    fun showSizeSelection(params: PdpNavigationParams, addToCart: Boolean) {
        val params = SizePickerParams(
            campaignId = params.campaignId,
            configSku = params.sku,
            sizePickerHost = SizePickerHost.PDP,
            shouldAddToCartAfter = addToCart,
            articleSource = params.articleSource,
            selectedSize = presenter.viewState.viewModel?.selectedSimple
        )
        val picker = sizePickerNavigator.createFragment(params)
        picker.show(childFragmentManager, picker::class.java.simpleName)
    }

    override fun onAddToCart(model: SizeSelectedModel) {
        presenter.updateSimpleArticle(model.selectedSimple, model.shouldAddToCartAfter)
    }

    override fun onClose() = Unit

    // The add-to-cart flow (AddToCartFragment in add_to_cart_container) reports to its parent;
    // messages show in the base fragment's banner.
    override fun onAddToCartError(message: String) {
        showMessage(message)
    }

    override fun onAddToCartWarning(message: String) {
        showMessage(message)
    }

    override fun onWarning(message: String) {
        showMessage(message)
    }

    override fun onCartDialogShown() = Unit

    /** Another size picked in the flow: it becomes the page's size and goes to the cart. */
    override fun onSizeSelected(sizeSelection: SizeSelection) {
        val simple = ArticleSimple(
            sizeSelection.simpleSku, sizeSelection.sizeLabel, null, null, null,
            sizeSelection.quantity, null, null, false, null, null, null
        )
        presenter.updateSimpleArticle(simple, true)
    }

    /** Opens the gallery full screen at the picture shown; closing it shows the page again. */
    fun onMediaClicked() {
        val model = presenter.viewState.viewModel ?: return
        val fullScreen = FullScreenMediaFragment()
        fullScreen.arguments = Bundle().apply {
            putParcelable("video", model.video)
            putParcelableArrayList("images", ArrayList(model.images))
            putString("productSku", model.configSku)
            putInt("currentSelectedPosition", mediaFragment.binding.imagePager.currentItem)
        }
        binding.pdpContent.isVisible = false
        childFragmentManager.commit {
            add(R.id.fullScreenContainer, fullScreen)
            addToBackStack(null)
        }
    }

    fun showBottomSheet(fragment: Fragment) {
        childFragmentManager.commit { add(fragment, fragment::class.java.simpleName) }
    }

    /** An energy label in a carousel: its label, or else its product sheet, opens in the web view. */
    fun onRecommendationClicked(energyLabelInfo: EnergyLabelInfoUiModel) {
        val media = energyLabelInfo.energyLabel ?: energyLabelInfo.productSheet ?: return
        webViewNavigator.openLink(requireContext(), media.url)
    }
}
