/*
 * Handles the results and failures of the add-to-cart presenter's asynchronous steps, choosing one
 * handler by caseId. Each case casts its argument to the type it expects, reads the presenter's
 * params, and then tracks, logs, updates presenter state or drives the AddToCartFragment. Case 8
 * chains a further step: it fetches the article for params.configSku, sends the result to
 * AddToCartFitCallback case 0 and sends a failure to case 3 here. Case 4 is the only case that
 * returns something other than Unit.
 */
package app.cart.addtocart

import app.article.Article
import app.cart2.AddToCartTrackingParams
import app.cart3.CartDetails
import app.parcel.sizes.PdpUiModel
import app.pdp.experiments.ProductDetails
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.tracking.ga.ContentType

// Callbacks of the add-to-cart presenter, selected by caseId.
class AddToCartCallback(
    private val viewModel: AddToCartPresenter,
    private val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A caseId paired with the wrong argument type fails with ClassCastException at the cast
        // at the top of its case.
        when (caseId) {
            0 -> {
                val it = p1 as CartDetails
                // Items from all campaigns are merged, so lines of one config are counted no
                // matter which campaign holds them.
                val items = it.campaigns.flatMap { it.items }

                val selectedItem = items.firstOrNull { it.simpleSku == viewModel.params.simpleSku }
                // Only a single unit of the selected simple goes on; a missing item or a quantity
                // of 2 or more ends the case without tracking.
                if (selectedItem == null || selectedItem.quantity > 1) return Unit

                val configSku = viewModel.params.configSku

                // The count includes the selected item itself. Two sizes of one config give 2,
                // which tracks ADD_BOTH; the selected item alone gives 1, which tracks nothing.
                val itemsOfConfig = items.count { it.configSku == configSku }

                if (itemsOfConfig > 1) {
                    viewModel.multiSizeTracker.track(configSku, ContentType.ADD_BOTH)
                }
                return Unit
            }

            1 -> {
                val it = p1 as PdpUiModel
                // The result is stored in viewModel.article. hasProductVideo is true only when the
                // model has a video. energyLabel is null if any link in the gpsr chain is null.
                val params = viewModel.params
                // Null tracking and campaign names become empty strings.
                // This screen knows no campaign categories and no recommendation source.
                viewModel.article = AddToCartTrackingParams(
                    screenView = params.screenView,
                    screenName = params.screenName,
                    productName = it.trackingName.orEmpty(),
                    campaignName = params.campaignName.orEmpty(),
                    originalPriceInCents = it.originalPriceInCents,
                    salePriceInCents = it.salePriceInCents,
                    brand = it.brand,
                    brandCode = it.brandCode,
                    category = it.category,
                    categoryId = it.categoryId,
                    gender = it.gender,
                    articleSource = params.articleSource,
                    parentCatgories = null,
                    childCategories = null,
                    onlyFewLeftShown = params.onlyFewLeftShown,
                    hasProductVideo = it.video != null,
                    simplesSizeAvailability = it.simplesSizeAvailability,
                    isSustainable = it.isSustainable,
                    hasTestMedia = false,
                    hasMoreColors = it.hasMoreColors,
                    isItemRecommended = false,
                    isOnboardingRecommended = false,
                    isSupplierSizeAvailable = it.isSupplierSizeAvailable,
                    energyLabel = it.gpsrPdpUiModel?.energyLabelInfoUiModel?.energyEfficiencyClass?.name
                )
                return Unit
            }

            2 -> {
                val error = p1 as Throwable

                // This failure is only logged; the screen stays open.
                viewModel.watchdog.error("error getting tracking params while adding to cart from last seen", error)
                return Unit
            }

            3 -> {
                val error = p1 as Throwable

                viewModel.watchdog.error("error while getting article details for size bracketing", error)

                // The error becomes a user-facing message, and the screen closes with it; case 5
                // follows the same path.
                val errorMessage = viewModel.errorMessageMapper.errorMessage(error)
                (viewModel.requireView() as AddToCartFragment).finishWithError(errorMessage)
                return Unit
            }

            4 -> {
                val it = p1 as Article
                val params = viewModel.params
                val productDetails = ProductDetails(
                    article = it,
                    campaignId = params.campaignId,
                    campaignName = params.campaignName
                )
                // The wrapped ProductDetails is this callback's result, unlike the Unit returned
                // by the other cases.
                return viewModel.schedulers.createElementStateDefault(productDetails)
            }

            5 -> {
                val error = p1 as Throwable

                viewModel.watchdog.error(
                    "error while checking if item onboarding can be shown for size bracketing",
                    error
                )
                val errorMessage = viewModel.errorMessageMapper.errorMessage(error)
                (viewModel.requireView() as AddToCartFragment).finishWithError(errorMessage)
                return Unit
            }

            6 -> {
                val it = p1 as Boolean

                // True opens the cart dialog. False closes the screen with the general error title
                // shown as a warning.
                if (it) {
                    (viewModel.requireView() as AddToCartFragment).showCartDialog()
                } else {
                    val warningMessage = viewModel.resourceProvider.getString(R.string.error_general_title)
                    (viewModel.requireView() as AddToCartFragment).finishWithWarning(warningMessage)
                }
                return Unit
            }

            7 -> {
                // The error is dropped, and the cart dialog opens just as it does for true in case
                // 6.
                p1 as Throwable
                (viewModel.requireView() as AddToCartFragment).showCartDialog()
                return Unit
            }

            8 -> {
                val it = p1 as Boolean

                // The Boolean received here becomes the flag of the fit callback.
                viewModel.subscribeSingle(
                    viewModel.fetchArticle(viewModel.params.configSku),
                    { article -> AddToCartFitCallback(viewModel, it, 0)(article) },
                    { error -> AddToCartCallback(viewModel, 3)(error) }
                )
                return Unit
            }

            else -> {
                // Any caseId outside 0 to 8 lands here; the error is ignored and the plain
                // multi-size selection runs with the stored size and simple sku.
                p1 as Throwable
                val view = viewModel.requireView()
                val params = viewModel.params
                (view as AddToCartFragment).onMultiSizeSelected(
                    params.selectedSize,
                    params.simpleSku
                )
                return Unit
            }
        }
    }
}
