/*
 * Handles clicks on product page controls and picks the behaviour by the type code given at
 * construction. Type 0 adds the selected size to the cart or asks for a size, type 1 shares the
 * article, types 2 and 3 act as a back press, and any other value opens the cart. Every branch
 * except the back press works through the fragment's presenter, whose view state, tracker and
 * navigation parameters supply the data. The tracking events are sent before the size selection or
 * cart screen is opened.
 */
package pdp.listeners

import android.view.View
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.pdp.tracking.PdpTracker

internal class PdpClickListener(
    private val type: Int,
    private val context: PdpFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) {
            val presenter = context.presenter
            // With a selected simple item the add goes straight to the presenter; otherwise the
            // click is tracked and the size selection opens with true as its flag.
            if (presenter.viewState.viewModel?.selectedSimple != null) {
                presenter.addToCart()
            } else {
                val pdpTracker = presenter.tracker
                val navigationParams = presenter.params
                // requireNotNull throws IllegalArgumentException when the view model or its
                // configSku is null, so this branch needs a loaded model.
                val sku = requireNotNull(presenter.viewState.viewModel?.configSku)
                val articleSource = navigationParams.articleSource
                val event = GtmBundleEvent(
                    "pdp_size_addToCart|PDP|Cart Interactions|Event - PDP - Cart",
                    "app.screen.pdp",
                    PdpTracker.createSourceBundle(articleSource)
                )
                val tracker = pdpTracker.trackingBus
                tracker.track(event)
                // The same click is reported twice: once as a GTM bundle event and once as a GA
                // event carrying the sku.
                tracker.track(GaEvent(ScreenNames.PDP, EventElement.ADD_TO_CART_CTA, ContentType.CLICK, sku))
                (presenter.view as PdpFragment).showSizeSelection(presenter.params, true)
            }
        } else if (type == 1) {
            val presenter = context.presenter
            // The pager's current page is read here because it indexes the model's image list
            // below.
            val currentItem = context.mediaFragment.binding.imagePager.currentItem
            // Sharing needs a model that is no stub and a share URL. Otherwise the click
            // does nothing.
            if (presenter.viewState.viewModel != null &&
                !presenter.viewState.viewModel!!.isStub &&
                presenter.viewState.viewModel!!.shareUrl != null
            ) {
                (presenter.view as PdpFragment).setLoadingVisible(true)
                // Without an image for the current page the article is shared without one.
                val image = presenter.viewState.viewModel?.images?.get(currentItem)?.imagePath
                if (image == null) {
                    presenter.shareArticle(null)
                    return
                }
                // bitmapFileSaveJob runs on the presenter's dispatcher. PdpFileOrErrorAction shares
                // its file, or logs its error and shares without an image.
                presenter.subscribeSingle(
                    com.bumptech.glide.d_2.q(presenter.dispatchers.dispatcher) {
                        presenter.bitmapFileSaveJob(image)
                    },
                    PdpFileOrErrorAction(presenter, 0),
                    PdpFileOrErrorAction(presenter, 1)
                )
            }
        } else if (type == 2 || type == 3) {
            // Both type codes route through the activity's back dispatcher, so any registered back
            // callbacks run instead of the activity being closed directly.
            context.requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            val presenter = context.presenter
            // This branch takes the source from the fragment's own navigation parameters, while
            // type 0 reads it from the presenter's params.
            val articleSource = context.navigationParams.articleSource
            val pdpTracker = presenter.tracker
            val event = GtmBundleEvent(
                "pdp_cartIcon_gotoCart|PDP|Cart Interactions|Event - PDP - Cart",
                "app.screen.pdp",
                PdpTracker.createSourceBundle(articleSource)
            )
            pdpTracker.trackingBus.track(event)
            // The cart opens only after the cart-icon event has been tracked.
            context.cartNavigator.openCartActivity(context.requireActivity())
        }
    }
}
