/*
 * Turns an inflated root view into a LayoutHolder. It finds each child by resource ID, casts it to
 * the type its holder expects, and groups related views into smaller bindings. Root-level views
 * are found first. Next comes everything under mainScrollContainer, where RecyclerTextBinding,
 * ContainerBinding, ListItemBinding and PdpDetailsBinding are built before ProductRecoBinding
 * takes them. The toolbars come last. Every required lookup ends in missingId, which throws when
 * the view is absent; of the direct lookups, only addButton, addButtonLayout and countLabelView
 * may be null. Nothing is cached, so each call repeats all lookups.
 */
package pdp.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.ContainerBinding
import app.catalog.binding.FilterBinding
import app.catalog.binding.LayoutHolder
import app.catalog.binding.ListItemBinding
import app.catalog.binding.PdpDetailsBinding
import app.catalog.binding.ProductRecoBinding
import app.catalog.binding.RecyclerTextBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.countdown.CountDownView
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView
import de.fenrorel.lounge.pdp.ui.PdpRecoContainerView
import de.fenrorel.lounge.pdp.ui.PdpSuggestionsContainerView
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView
import androidx.viewbinding.ViewBindings

/**
 * Stateless object usable wherever a (View) -> LayoutHolder is expected; since it holds no fields,
 * one instance serves every inflated view, and each call builds a fresh holder.
 */
object PdpFragmentBinder : (View) -> LayoutHolder {
    /**
     * view must be the inflated root: IDs are searched below it via
     * ViewBindings.findChildViewById, which returns null rather than throwing, and the root itself
     * is cast to CoordinatorLayout further down. The first required ID that is absent stops the
     * whole call through missingId, so a partly filled holder is never returned.
     */
    override fun invoke(view: View): LayoutHolder {
        val id_footer = R.id.footer
        // footer is required but kept as a plain View, so any view type with this ID is accepted;
        // if it is missing, the call throws before any other lookup.
        val footer = ViewBindings.findChildViewById(view, id_footer) ?: missingId(view, id_footer)

        val id_addButton = R.id.addButton
        // Optional: there is no missingId here, so a layout without addButton yields null, and the
        // nullable cast passes that null through instead of failing; a view of another type with
        // this ID still throws ClassCastException.
        val luxButton = ViewBindings.findChildViewById<View>(view, id_addButton) as LuxButton?

        val id_addButtonLayout = R.id.addButtonLayout
        // Also optional, like addButton, and handed to LayoutHolder as possibly null, so code
        // reading the holder must cope with its absence.
        val addButtonLayout = ViewBindings.findChildViewById<View>(view, id_addButtonLayout) as ConstraintLayout?

        val id_pdpCartBadgeCustomView = R.id.pdpCartBadgeCustomView
        // Required: the elvis falls to missingId when the lookup or the nullable cast gives null,
        // so the value is non-null for the rest of invoke; the same pattern holds for every
        // required lookup below.
        val pdpCartBadgeCustomView = ViewBindings.findChildViewById<View>(view, id_pdpCartBadgeCustomView) as PdpCartBadgeCustomView? ?: missingId(view, id_pdpCartBadgeCustomView)

        val id_buttonLayout = R.id.buttonLayout
        // buttonLayout is required and kept as relativeLayout; LayoutHolder takes it right after
        // the cart badge view.
        val relativeLayout = ViewBindings.findChildViewById<View>(view, id_buttonLayout) as RelativeLayout? ?: missingId(view, id_buttonLayout)

        val id_countLabelView = R.id.countLabelView
        // The third and last optional root view; the view with ID countLabelView is stored as
        // countDownView and may be null.
        val countDownView = ViewBindings.findChildViewById<View>(view, id_countLabelView) as CountDownView?

        val id_errorView = R.id.errorView
        val networkErrorView = ViewBindings.findChildViewById<View>(view, id_errorView) as ErrorView? ?: missingId(view, id_errorView)

        val id_progressContainerPdp = R.id.progressContainerPdp
        val progressContainer = ViewBindings.findChildViewById<View>(view, id_progressContainerPdp) as FrameLayout? ?: missingId(view, id_progressContainerPdp)

        val id_progress = R.id.progress
        val loungeProgressView = ViewBindings.findChildViewById<View>(view, id_progress) as LoungeProgressView? ?: missingId(view, id_progress)

        // The root is cast only after the root-level lookups, so a missing ID is reported before a
        // wrong root type; a root that is not a CoordinatorLayout throws ClassCastException here.
        val coordinatorLayout = view as CoordinatorLayout

        val id_mainScrollContainer = R.id.mainScrollContainer
        // mainScrollContainer stays a plain View until its NestedScrollView cast near the end; all
        // lookups between here and that cast search within it or its descendants, not the whole
        // root.
        val mainScrollContainer = ViewBindings.findChildViewById(view, id_mainScrollContainer) ?: missingId(view, id_mainScrollContainer)

        val id_recoCarousel = R.id.recoCarousel
        // recoCarousel is searched only inside mainScrollContainer, and its two children are
        // searched only inside recoCarousel, so the same IDs elsewhere in the tree are not picked
        // up here.
        val childView = ViewBindings.findChildViewById(mainScrollContainer, id_recoCarousel) ?: missingId(mainScrollContainer, id_recoCarousel)

        val id_recoCarouselRecycler = R.id.recoCarouselRecycler
        val recyclerView = ViewBindings.findChildViewById<View>(childView, id_recoCarouselRecycler) as RecyclerView? ?: missingId(childView, id_recoCarouselRecycler)

        val id_labelTextView = R.id.labelTextView
        val textView = ViewBindings.findChildViewById<View>(childView, id_labelTextView) as TextView? ?: missingId(childView, id_labelTextView)

        // recoCarousel must be a LinearLayout, because RecyclerTextBinding takes it as its root.
        val linearLayout = childView as LinearLayout

        // Built from the three views just found; ProductRecoBinding below takes it as its second
        // argument.
        val recyclerTextBinding =
            RecyclerTextBinding(linearLayout, recyclerView, textView, 1)

        val id_titleDivideView = R.id.titleDivideView
        val titleDivideView = ViewBindings.findChildViewById(mainScrollContainer, id_titleDivideView) ?: missingId(mainScrollContainer, id_titleDivideView)

        val id_divideHeight = R.id.divideHeight
        // divideHeight must be a Space; any other type with this ID throws ClassCastException.
        val space = ViewBindings.findChildViewById<View>(mainScrollContainer, id_divideHeight) as Space? ?: missingId(mainScrollContainer, id_divideHeight)

        val id_recoSimilarArticles = R.id.recoSimilarArticles
        val pdpRecoContainerView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_recoSimilarArticles) as PdpRecoContainerView? ?: missingId(mainScrollContainer, id_recoSimilarArticles)

        val id_priceContainerLayout = R.id.priceContainerLayout
        // priceContainerLayout is found as a plain View so its children can be looked up before it
        // is cast to LinearLayout for ContainerBinding.
        val priceContainerLayout = ViewBindings.findChildViewById(mainScrollContainer, id_priceContainerLayout) ?: missingId(mainScrollContainer, id_priceContainerLayout)

        val id_priceTextViewRecoLeft = R.id.priceTextViewRecoLeft
        // The result is discarded: this lookup only makes the call fail, through missingId if the
        // view is absent or ClassCastException if it has a wrong type; the same holds for the
        // brand, right image and right price lookups below.
        ViewBindings.findChildViewById<View>(priceContainerLayout, id_priceTextViewRecoLeft) as TextView? ?: missingId(priceContainerLayout, id_priceTextViewRecoLeft)

        val id_imageViewRecoLeft = R.id.imageViewRecoLeft
        // Of the six lookups inside priceContainerLayout, only imageViewRecoLeft and
        // recoRightContainer are kept, and both go into ContainerBinding.
        val imageView = ViewBindings.findChildViewById<View>(priceContainerLayout, id_imageViewRecoLeft) as ImageView? ?: missingId(priceContainerLayout, id_imageViewRecoLeft)

        val id_brandTextViewRecoLeft = R.id.brandTextViewRecoLeft
        ViewBindings.findChildViewById<View>(priceContainerLayout, id_brandTextViewRecoLeft) as TextView? ?: missingId(priceContainerLayout, id_brandTextViewRecoLeft)

        val id_imageViewRecoRight = R.id.imageViewRecoRight
        ViewBindings.findChildViewById<View>(priceContainerLayout, id_imageViewRecoRight) as ImageView? ?: missingId(priceContainerLayout, id_imageViewRecoRight)

        val id_priceTextViewRecoRight = R.id.priceTextViewRecoRight
        ViewBindings.findChildViewById<View>(priceContainerLayout, id_priceTextViewRecoRight) as TextView? ?: missingId(priceContainerLayout, id_priceTextViewRecoRight)

        val id_recoRightContainer = R.id.recoRightContainer
        val recoRightContainer = ViewBindings.findChildViewById<View>(priceContainerLayout, id_recoRightContainer) as ConstraintLayout? ?: missingId(priceContainerLayout, id_recoRightContainer)

        // The container is cast after its children were found, so a missing child is reported
        // before a wrong container type.
        val containerBinding =
            ContainerBinding(priceContainerLayout as LinearLayout, imageView, recoRightContainer, 6)

        val id_recoContent = R.id.recoContent
        val recoContent = ViewBindings.findChildViewById<View>(mainScrollContainer, id_recoContent) as LinearLayout? ?: missingId(mainScrollContainer, id_recoContent)

        val id_recoPdpDetails = R.id.recoPdpDetails
        // recoPdpDetails stays a plain View while recoInclude and its text and compose children
        // are looked up inside it.
        val recoPdpDetails = ViewBindings.findChildViewById(mainScrollContainer, id_recoPdpDetails) ?: missingId(mainScrollContainer, id_recoPdpDetails)

        val id_recoInclude = R.id.recoInclude
        // recoInclude is searched one level further down, inside recoPdpDetails, and its own two
        // children are searched only inside recoInclude.
        val recoInclude = ViewBindings.findChildViewById(recoPdpDetails, id_recoInclude) ?: missingId(recoPdpDetails, id_recoInclude)

        val id_recoTitleImageView = R.id.recoTitleImageView
        val recoTitleImageView = ViewBindings.findChildViewById<View>(recoInclude, id_recoTitleImageView) as ImageView? ?: missingId(recoInclude, id_recoTitleImageView)

        val id_recoTitleText = R.id.recoTitleText
        val recoTitleText = ViewBindings.findChildViewById<View>(recoInclude, id_recoTitleText) as TextView? ?: missingId(recoInclude, id_recoTitleText)

        // recoInclude must be a LinearLayout; this binding then becomes the second argument of
        // PdpDetailsBinding.
        val listItemBinding = ListItemBinding(recoInclude as LinearLayout, recoTitleImageView, recoTitleText, 0)

        val id_priceRecoTextView = R.id.priceRecoTextView
        val priceRecoTextView = ViewBindings.findChildViewById<View>(recoPdpDetails, id_priceRecoTextView) as TextView? ?: missingId(recoPdpDetails, id_priceRecoTextView)

        val id_recoArticleName = R.id.recoArticleName
        val recoArticleName = ViewBindings.findChildViewById<View>(recoPdpDetails, id_recoArticleName) as TextView? ?: missingId(recoPdpDetails, id_recoArticleName)

        val id_recoArticleBrand = R.id.recoArticleBrand
        val recoArticleBrand = ViewBindings.findChildViewById<View>(recoPdpDetails, id_recoArticleBrand) as TextView? ?: missingId(recoPdpDetails, id_recoArticleBrand)

        val id_recoArticleSize = R.id.recoArticleSize
        val recoArticleSize = ViewBindings.findChildViewById<View>(recoPdpDetails, id_recoArticleSize) as TextView? ?: missingId(recoPdpDetails, id_recoArticleSize)

        val id_recoArticleSubtitle = R.id.recoArticleSubtitle
        val recoArticleSubtitle = ViewBindings.findChildViewById<View>(recoPdpDetails, id_recoArticleSubtitle) as TextView? ?: missingId(recoPdpDetails, id_recoArticleSubtitle)

        val id_bestPriceEverComposeView = R.id.bestPriceEverComposeView
        // Both ComposeView lookups are required; a view of another type with either ID fails the
        // cast.
        val bestPriceEverComposeView = ViewBindings.findChildViewById<View>(recoPdpDetails, id_bestPriceEverComposeView) as ComposeView? ?: missingId(recoPdpDetails, id_bestPriceEverComposeView)

        val id_pdpPriceRangeBadgeComposeView = R.id.pdpPriceRangeBadgeComposeView
        val pdpPriceRangeBadgeComposeView = ViewBindings.findChildViewById<View>(recoPdpDetails, id_pdpPriceRangeBadgeComposeView) as ComposeView? ?: missingId(recoPdpDetails, id_pdpPriceRangeBadgeComposeView)

        // The (Java) constructor's order: the several TextViews must not be swapped.
        // recoPdpDetails must be a ConstraintLayout.
        val pdpDetailsBinding =
            PdpDetailsBinding(recoPdpDetails as ConstraintLayout, listItemBinding, priceRecoTextView, recoArticleName, recoArticleBrand, recoArticleSize, recoArticleSubtitle, bestPriceEverComposeView, pdpPriceRangeBadgeComposeView)

        val id_similarProductsFooter = R.id.similarProductsFooter
        // From here on, each lookup again searches the whole mainScrollContainer subtree rather
        // than recoPdpDetails.
        val similarProductsFooter = ViewBindings.findChildViewById<View>(mainScrollContainer, id_similarProductsFooter) as LinearLayout? ?: missingId(mainScrollContainer, id_similarProductsFooter)

        val id_flashSaleCelebrationComposeView = R.id.flashSaleCelebrationComposeView
        val flashSaleCelebrationComposeView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_flashSaleCelebrationComposeView) as ComposeView? ?: missingId(mainScrollContainer, id_flashSaleCelebrationComposeView)

        val id_flashCelebrationDivideView = R.id.flashCelebrationDivideView
        val flashCelebrationDivideView = ViewBindings.findChildViewById(mainScrollContainer, id_flashCelebrationDivideView) ?: missingId(mainScrollContainer, id_flashCelebrationDivideView)

        val id_crossMobleComposeView3 = R.id.crossMobleComposeView3
        val crossMobleComposeView3 = ViewBindings.findChildViewById<View>(mainScrollContainer, id_crossMobleComposeView3) as ComposeView? ?: missingId(mainScrollContainer, id_crossMobleComposeView3)

        val id_recoCampaignsView = R.id.recoCampaignsView
        val pdpRecoCampaignsCustomView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_recoCampaignsView) as PdpRecoCampaignsCustomView? ?: missingId(mainScrollContainer, id_recoCampaignsView)

        val id_crossMobleComposeView4 = R.id.crossMobleComposeView4
        val crossMobleComposeView4 = ViewBindings.findChildViewById<View>(mainScrollContainer, id_crossMobleComposeView4) as ComposeView? ?: missingId(mainScrollContainer, id_crossMobleComposeView4)

        val id_complementarySection = R.id.complementarySection
        // complementarySection has the same PdpRecoContainerView type as recoSimilarArticles but
        // is a separate required lookup with its own ID.
        val complementarySection = ViewBindings.findChildViewById<View>(mainScrollContainer, id_complementarySection) as PdpRecoContainerView? ?: missingId(mainScrollContainer, id_complementarySection)

        val id_postComplementaryDividerView = R.id.postComplementaryDividerView
        val postComplementaryDividerView = ViewBindings.findChildViewById(mainScrollContainer, id_postComplementaryDividerView) ?: missingId(mainScrollContainer, id_postComplementaryDividerView)

        val id_addOnsPriceAnimationView = R.id.addOnsPriceAnimationView
        // addOnsPriceAnimationView is held as a FrameLayout under the local name frameLayout and
        // passed at that position to ProductRecoBinding.
        val frameLayout = ViewBindings.findChildViewById<View>(mainScrollContainer, id_addOnsPriceAnimationView) as FrameLayout? ?: missingId(mainScrollContainer, id_addOnsPriceAnimationView)

        val id_pdpProductContainer = R.id.pdpProductContainer
        val pdpProductContainer = ViewBindings.findChildViewById<View>(mainScrollContainer, id_pdpProductContainer) as LinearLayout? ?: missingId(mainScrollContainer, id_pdpProductContainer)

        val id_simpleFilterBtnGroup = R.id.simpleFilterBtnGroup
        // The two filter groups are found under different IDs, and each is bound from its own root
        // view through FilterBinding.bind.
        val simpleFilterBtnGroup = ViewBindings.findChildViewById(mainScrollContainer, id_simpleFilterBtnGroup) ?: missingId(mainScrollContainer, id_simpleFilterBtnGroup)

        val filterBinding = FilterBinding.bind(simpleFilterBtnGroup)

        val id_simpleFilterBtnGroup2 = R.id.simpleFilterBtnGroup2
        val simpleFilterBtnGroup2 = ViewBindings.findChildViewById(mainScrollContainer, id_simpleFilterBtnGroup2) ?: missingId(mainScrollContainer, id_simpleFilterBtnGroup2)

        val filterBinding2 = FilterBinding.bind(simpleFilterBtnGroup2)

        val id_recommendedArticlesCarousel = R.id.recommendedArticlesCarousel
        val similarArticlesCarouselView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_recommendedArticlesCarousel) as SimilarArticlesCarouselView? ?: missingId(mainScrollContainer, id_recommendedArticlesCarousel)

        val id_similarProductsCarouselHeaderContainer = R.id.similarProductsCarouselHeaderContainer
        // similarProductsCarouselHeaderContainer is looked up as a plain View, searched for its
        // tab and compose children, then cast to LinearLayout for the second ContainerBinding.
        val similarProductsCarouselHeaderContainer = ViewBindings.findChildViewById(mainScrollContainer, id_similarProductsCarouselHeaderContainer) ?: missingId(mainScrollContainer, id_similarProductsCarouselHeaderContainer)

        val id_similarProductsTab = R.id.similarProductsTab
        val similarProductsTab = ViewBindings.findChildViewById<View>(similarProductsCarouselHeaderContainer, id_similarProductsTab) as TextView? ?: missingId(similarProductsCarouselHeaderContainer, id_similarProductsTab)

        val id_similarProductsComposeView = R.id.similarProductsComposeView
        val similarProductsComposeView = ViewBindings.findChildViewById<View>(similarProductsCarouselHeaderContainer, id_similarProductsComposeView) as ComposeView? ?: missingId(similarProductsCarouselHeaderContainer, id_similarProductsComposeView)

        // Unlike the first ContainerBinding, this one takes a TextView and a ComposeView as its
        // second and third arguments.
        val containerBinding2 = ContainerBinding(similarProductsCarouselHeaderContainer as LinearLayout, similarProductsTab, similarProductsComposeView, 7)

        val id_recommendedArticleContainer = R.id.recommendedArticleContainer
        val pdpSuggestionsContainerView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_recommendedArticleContainer) as PdpSuggestionsContainerView? ?: missingId(mainScrollContainer, id_recommendedArticleContainer)

        val id_productDetailsComposeView = R.id.productDetailsComposeView
        val productDetailsComposeView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_productDetailsComposeView) as ComposeView? ?: missingId(mainScrollContainer, id_productDetailsComposeView)

        val id_productInfoViewSeparatorView = R.id.productInfoViewSeparatorView
        val productInfoViewSeparatorView = ViewBindings.findChildViewById(mainScrollContainer, id_productInfoViewSeparatorView) ?: missingId(mainScrollContainer, id_productInfoViewSeparatorView)

        val id_deliveryAndReturnComposeView = R.id.deliveryAndReturnComposeView
        val deliveryAndReturnComposeView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_deliveryAndReturnComposeView) as ComposeView? ?: missingId(mainScrollContainer, id_deliveryAndReturnComposeView)

        val id_deliveryAndReturnDivide = R.id.deliveryAndReturnDivide
        val deliveryAndReturnDivide = ViewBindings.findChildViewById(mainScrollContainer, id_deliveryAndReturnDivide) ?: missingId(mainScrollContainer, id_deliveryAndReturnDivide)

        val id_stockInsightComposeView = R.id.stockInsightComposeView
        val stockInsightComposeView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_stockInsightComposeView) as ComposeView? ?: missingId(mainScrollContainer, id_stockInsightComposeView)

        val id_kilimaComposeView = R.id.kilimaComposeView
        val kilimaComposeView = ViewBindings.findChildViewById<View>(mainScrollContainer, id_kilimaComposeView) as ComposeView? ?: missingId(mainScrollContainer, id_kilimaComposeView)

        val id_bookmarkHeader = R.id.bookmarkHeader
        val bookmarkHeader = ViewBindings.findChildViewById(mainScrollContainer, id_bookmarkHeader) ?: missingId(mainScrollContainer, id_bookmarkHeader)

        // The cast comes last, after every lookup beneath it; a mainScrollContainer that is not a
        // NestedScrollView throws here, once all its children have been found.
        val nestedScrollView = mainScrollContainer as NestedScrollView

        // Everything found under mainScrollContainer is gathered into this one binding, in the
        // order of its (Java) constructor. LayoutHolder receives it as replacedProductContainer.
        val productRecoBinding = ProductRecoBinding(
            nestedScrollView,
            recyclerTextBinding,
            titleDivideView,
            space,
            pdpRecoContainerView,
            containerBinding,
            recoContent,
            pdpDetailsBinding,
            similarProductsFooter,
            flashSaleCelebrationComposeView,
            flashCelebrationDivideView,
            crossMobleComposeView3,
            pdpRecoCampaignsCustomView,
            crossMobleComposeView4,
            complementarySection,
            postComplementaryDividerView,
            frameLayout,
            pdpProductContainer,
            filterBinding,
            filterBinding2,
            similarArticlesCarouselView,
            containerBinding2,
            pdpSuggestionsContainerView,
            productDetailsComposeView,
            productInfoViewSeparatorView,
            deliveryAndReturnComposeView,
            deliveryAndReturnDivide,
            stockInsightComposeView,
            kilimaComposeView,
            bookmarkHeader)

        val id_pdpToolbar = R.id.pdpToolbar
        // Back at the root: both toolbars must be Toolbar instances, while secretSaleToolbar below
        // is accepted as any View type.
        val toolbar = ViewBindings.findChildViewById<View>(view, id_pdpToolbar) as Toolbar? ?: missingId(view, id_pdpToolbar)

        val id_pdpToolbarHeaderCell = R.id.pdpToolbarHeaderCell
        // pdpToolbarHeaderCell is a second, separate Toolbar lookup; it becomes the second toolbar
        // argument of LayoutHolder.
        val toolbar2 = ViewBindings.findChildViewById<View>(view, id_pdpToolbarHeaderCell) as Toolbar? ?: missingId(view, id_pdpToolbarHeaderCell)

        val id_secretSaleToolbar = R.id.secretSaleToolbar
        val secretSaleToolbar = ViewBindings.findChildViewById(view, id_secretSaleToolbar) ?: missingId(view, id_secretSaleToolbar)

        // Arguments are positional: the nullable luxButton, addButtonLayout and countDownView sit
        // third, fourth and seventh, and productRecoBinding carries everything kept from under
        // mainScrollContainer.
        return LayoutHolder(coordinatorLayout, footer, luxButton, addButtonLayout, pdpCartBadgeCustomView, relativeLayout, countDownView, networkErrorView, progressContainer, loungeProgressView, productRecoBinding, toolbar, toolbar2, secretSaleToolbar)
    }

    /**
     * The Nothing return type lets each elvis keep the found view non-null. The message uses
     * getResourceName, so it shows the ID's name rather than its number, and the exception is a
     * NullPointerException.
     */
    private fun missingId(view: View, resId: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(resId)}")
}
