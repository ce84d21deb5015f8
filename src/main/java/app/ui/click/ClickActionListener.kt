/*
 * Sends a click to one of eight handlers picked by delegateId, and each handler casts thisRef,
 * arg1 and arg2 to the types it needs. Ids 0 and 1 pass the click, with both args, to content-card
 * and in-app-message views. The other handlers change a cart item's quantity or ask to remove it,
 * open a product page, start a drawing layer over an image preview, report an energy-label click,
 * track and open a sustainability link, or switch a media page between gallery and video.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import app.actions.ViewCallback
import app.adapters.ConsumerAdapter
import app.cart.addtocart.CartResultHandler
import app.cart.addtocart.CartFragmentPresenterAlias
import app.cart.data.RepositoryBlock
import app.cart3.CartCampaignHandler as SkuAction
import app.cart.addtocart.CartView
import app.cart.presenter.PresenterAction
import app.catalog.adapter.ViewHolderAlias
import app.catalog.binding.TabPagerBinding2
import catalog.event.EnergyLabelClickEvent
import catalog.item.text.CatalogItemTextViewHolder
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.catalog.uimodel.Product
import app.common.CallbackAdapter
import app.common2.SharedHelper
import app.parcel.sizes.PdpUiModel
import app.pdp.layout.PositionedLayoutParams
import app.pdp.navigation.PdpArguments
import app.pdp.ui.DrawingController
import app.pdp.ui.DrawingState
import app.rx.SingleOperator
import app.tracking.GtmBundleEventAlias
import app.ui.model.CartItem
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.bumptech.glide.d_2
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class ClickActionListener(
    val thisRef: Any,
    val arg1: Any,
    val arg2: Any,
    val delegateId: Int
) : View.OnClickListener {
    /**
     * Each case needs thisRef, arg1 and arg2 to have exactly the types it casts to, or the click
     * throws ClassCastException. Unchecked generic casts are used for the undo listener.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Each id stands for one captured click handler
        when (delegateId) {
            0 -> with(thisRef as BaseContentCardView) {
                BaseContentCardView.a(this, arg1 as Card, arg2 as UriAction, view)
            }
            1 -> with(thisRef as DefaultInAppMessageViewWrapper) {
                DefaultInAppMessageViewWrapper.a(this, arg1 as MessageButton, arg2 as IInAppMessageImmersive, view)
            }
            2 -> with(thisRef as CartFragment) {
                val holder = arg2 as CartFragmentPresenterAlias
                // The position is read when the click happens, so it matches where the holder is
                // now.
                val adapterPosition = holder.absoluteAdapterPosition

                val cartItem = arg1 as CartItem
                // A quantity of exactly 1 opens the remove dialog and sends no request. Every
                // other quantity runs the request chain below.
                if (cartItem.quantity == 1) {
                    showRemoveItemDialog(cartItem, adapterPosition)
                } else {
                    // The sticky cart is shown before the chain is built and subscribed.
                    cartPresenter.apply {
                        (this.view as CartView).setStickyCartVisible(true)
                        val repository = cartRepository
                        val sku = cartItem.simpleSku
                        // The request is built from the repository and its dispatcher. Each
                        // SingleOperator stage then wraps the previous one, so they run in this
                        // order.
                        val request = d_2.q(repository.dispatchers.dispatcher, RepositoryBlock(repository, null))
                        val mapped = SingleOperator(request, CallbackAdapter(24, SkuAction(repository, sku, 0)), 0)
                        val started = SingleOperator(mapped, ConsumerAdapter(15, PresenterAction(this, 3)), 1)
                        // The last stage passes through prepare. Success goes to CartResultHandler
                        // with the item and the position captured above, and errors go to
                        // onCartLoadingError.
                        subscribe(
                            prepare(SingleOperator(started, ConsumerAdapter(16, PresenterAction(this, 4)), 1)),
                            CartResultHandler(this, cartItem, adapterPosition, 2),
                            this::onCartLoadingError
                        )
                    }
                }
            }
            3 -> with(thisRef as OrderOverviewFragment) {
                val holder = arg2 as CatalogItemTextViewHolder
                val product = arg1 as Product
                val adapterPosition = holder.absoluteAdapterPosition
                // The selection is recorded with the current position before navigation starts.
                presenter.onFilterSelectedProduct(product, adapterPosition)

                // Nullable product fields are passed as empty strings, so PdpArguments always gets
                // non-null text for them.
                pdpNavigator.open(
                    this,
                    PdpArguments.create(
                        product.sku,
                        product.configSku ?: "",
                        product.brandName ?: "",
                        product.productName,
                        product.imageUrl,
                        product.salePrice ?: "",
                        product.originalPrice ?: ""
                    )
                )
            }
            4 -> with(thisRef as SharedHelper) {
                val imageView = arg1 as ImageView
                val drawingView = arg2 as DrawingController

                val context = imageView.context
                // The controller is made current and selected before its new DrawingState is
                // built.
                setCurrentAnnotationPlugin(drawingView)
                drawingView.isSelected = true
                DrawingState(context).let {
                    drawingView.drawingState = it
                    // The state gets the controller's undo listener. That listener is then called
                    // once with false, before any drawing happens.
                    it.setUndoListener(drawingView.undoListener as Function1<Boolean, Unit>?)
                    (drawingView.undoListener as Function1<Boolean, Unit>).invoke(false)
                    val controls = drawingView.controls
                    controls.action = ViewCallback(26, it)
                    // The params take width, height, left and top from the preview bounds. For
                    // example, bounds 100 wide and 200 high at left 10, top 20 give params (100,
                    // 200, 10, 20).
                    val drawingArea = imagePreviewBounds
                    it.layoutParams = PositionedLayoutParams(
                        drawingArea.width(), drawingArea.height(),
                        drawingArea.left, drawingArea.top
                    )
                    // The state view is added to mainDrawingView first, and then the controls are
                    // applied.
                    mainDrawingView.addView(it)
                    applyControls(controls)
                }

                // The flow command is sent only after the layer and controls are in place.
                onFlowCommand.invoke(drawingView.flowCommand)
            }
            5 -> with(thisRef as ViewHolderAlias) {
                (catalogListener as CatalogFragment?)?.apply {
                    val energyLabel = arg1 as EnergyLabelInfoUiModel
                    val productGroup = arg2 as CatalogArticleUiModel
                    viewModel.onEvent(EnergyLabelClickEvent(energyLabel, productGroup.sku))
                }
            }
            6 -> with(thisRef as PdpFragment) {
                pdpTracker.apply {
                    // The event carries arg1 as the campaign and arg2 as the SKU, and both must be
                    // Strings.
                    eventTracker.track(
                        GtmBundleEventAlias(
                            "pdp_sustainability_learn_more|ecc|product|EEC - PDP - Sustainable",
                            "app.screen.pdp",
                            mapOf(
                                "productCampaign" to arg1 as String,
                                "productSku" to arg2 as String
                            )
                        )
                    )
                }
                val webLinks = webViewLinksProvider
                    .links().sustainabilityUrl

                // When the sustainability URL is null, only the tracking above happens.
                webLinks?.let {
                    webNavigator.openLink(requireActivity(), it)
                }
            }
            else -> with(thisRef as TabPagerBinding2) {
                // If the overlay is visible, the gallery opens. Otherwise the video for the
                // model's media plays.
                if (overlayView.visibility == View.VISIBLE) {
                    (arg1 as PdpMediaFragment).showImageGallery(true)
                } else {
                    (arg1 as PdpMediaFragment).showVideo((arg2 as PdpUiModel).media, true)
                }
            }
        }
    }
}
