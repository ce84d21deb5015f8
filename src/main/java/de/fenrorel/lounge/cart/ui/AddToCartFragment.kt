/*
 * Runs the add-to-cart flow as a child of a host fragment. It drives AddToCartPresenter and
 * reports every outcome back to that parent through Callbacks. onCreate seeds the presenter from
 * the fragment arguments and marks a request as pending on first creation. onStart attaches this
 * view and sends that request once, and onStop detaches the view. The presenter then calls back to
 * show a size picker, item onboarding or the success dialog, or to finish with an error or
 * warning, and each finishing path ends by removing this fragment.
 */
package de.fenrorel.lounge.cart.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import app.async.ArgumentDelegate
import app.cart.addtocart.AddToCartPresenter
import app.cart.addtocart.AddToCartResultListener
import app.cart.addtocart.AddToCartView
import app.cart.success.CartSuccessDialogFragment
import app.helpers.TaggedWrapper as ErrorMessageMapper
import app.itemonboarding.ItemOnboardingFragment
import app.itemonboarding.newInstance
import app.sizepicker.SizeSelectionFactory as SizePickerNavigator
import app.sizeselected.SizeSelectedModel
import app.sizeselection.SizeSelectedListener
import app.ui.model.SizeSelection
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import de.fenrorel.lounge.cart.Callbacks
import app.cart.tracing.AddItemTraceOp.RequestSource
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost
import de.fenrorel.lounge.sizepicker.ui.model.SizePickerHost
import javax.inject.Inject
import sizepicker.model.SizePickerParams

class AddToCartFragment : Hilt_AddToCartFragment(), AddToCartView, SizeSelectedListener {
    companion object
    var params: AddToCartParams by ArgumentDelegate(null, null, AddToCartParams::class.java, false)
    var trackingParams: AddToCartTrackingParams? by ArgumentDelegate(null, null, AddToCartTrackingParams::class.java, true)
    var addToCartHost: AddToCartHost by ArgumentDelegate(null, null, AddToCartHost::class.java, false)

    @Inject lateinit var addToCartPresenter: AddToCartPresenter
    @Inject lateinit var errorMessageMapper: ErrorMessageMapper
    @Inject lateinit var sizePickerNavigator: SizePickerNavigator

    override val layoutRes = R.layout.fragment_add_to_cart

    /**
     * This is the shared exit for every finishing path. The removal is committed through the
     * parent's fragment manager, which holds this fragment.
     */
    fun removeFromParent() {
        parentFragmentManager.commit {
            remove(this@AddToCartFragment)
        }
    }

    /**
     * Requires the parent fragment to implement Callbacks, because the cast throws otherwise,
     * including when there is no parent. The parent hears about the error before this fragment is
     * removed.
     */
    override fun finishWithError(subtitle: String) {
        val listener = parentFragment as Callbacks
        listener.onAddToCartError(subtitle)
        removeFromParent()
    }

    override fun finishWithWarning(subtitle: String) {
        val listener = parentFragment as Callbacks
        listener.onAddToCartWarning(subtitle)
        removeFromParent()
    }

    /**
     * Rebuilds the presenter's params and article from the chosen size, then sends the request
     * again. isItemRecommended is true only when the selected SKU equals the recommended one:
     * choosing "A1" while "A1" is recommended gives true, and no recommendation gives false. A
     * null article stays null.
     */
    override fun onAddToCart(model: SizeSelectedModel) {
        addToCartPresenter.params = addToCartPresenter.params.copy(
            simpleSku = model.selectedSimple.simpleSku,
            itemOnboardingKey = model.itemOnboardingKey,
            recommendedSimple = model.recommendedSimple
        )
        addToCartPresenter.article = addToCartPresenter.article?.copy(
            isItemRecommended = model.selectedSimple.simpleSku == model.recommendedSimple?.simpleSku,
            isSupplierSizeAvailable = model.selectedSimple.supplierSize != null,
            isOnboardingRecommended = model.isOnboardingRecommended
        )
        addToCartPresenter.addToCart(isSizeSelectionOverlay = false)
    }

    /**
     * Maps the host onto the matching size-picker host and opens the picker as a child dialog
     * tagged with its class name. shouldAddToCartAfter is false, and the article source falls back
     * to NONE when no tracking params were passed.
     */
    override fun showSizePicker(standaloneMode: Boolean) {
        val sizePickerHost = when (addToCartHost) {
            AddToCartHost.CATALOG -> SizePickerHost.CATALOG
            AddToCartHost.PDP -> SizePickerHost.PDP
            AddToCartHost.LAST_SEEN -> SizePickerHost.LAST_SEEN
        }
        val sizePickerParams = SizePickerParams(
            campaignId = params.campaignId,
            configSku = params.configSku,
            sizePickerHost = sizePickerHost,
            shouldAddToCartAfter = false,
            standaloneMode = standaloneMode,
            articleSource = trackingParams?.articleSource ?: ArticleSource.NONE,
            addToCartParams = params,
            trackingParams = trackingParams
        )
        val navigator = sizePickerNavigator.createFragment(sizePickerParams)
        navigator.show(childFragmentManager, navigator::class.java.simpleName)
    }

    /**
     * This fragment is removed first, so the success dialog is shown on the parent's manager. The
     * parent is told after the dialog is shown.
     */
    override fun showCartDialog() {
        removeFromParent()
        CartSuccessDialogFragment().show(parentFragmentManager, "cart_dialog")
        val listener = parentFragment as Callbacks
        listener.onCartDialogShown()
    }

    /**
     * Checks the simple SKU before the size label. If either is null, it logs a warning, finishes
     * with a mapped error and stops. Otherwise the parent receives a SizeSelection that carries
     * the campaign, config SKU and quantity from this fragment's params.
     */
    fun onMultiSizeSelected(selectedSize: String?, simpleSku: String?) {
        if (simpleSku == null) {
            watchdog.warning("Multisize launched with no simple SKU", mapOf("sku" to params.configSku))
            finishWithError(errorMessageMapper.errorMessage(BusinessOperationException(ErrorCodes.CART_MULTI_SIZE_LAUNCHED_WITH_NO_SKU, null, null)))
            return
        }
        if (selectedSize == null) {
            watchdog.warning("Trying to add another size which is null!", mapOf("sku" to simpleSku))
            finishWithError(errorMessageMapper.errorMessage(BusinessOperationException(ErrorCodes.CART_MULTI_SIZE_ADDING_NULL_SKU, null, null)))
            return
        }
        val sizeSelection = SizeSelection(
            simpleSku = simpleSku,
            sizeLabel = selectedSize,
            campaignId = params.campaignId,
            configSku = params.configSku,
            quantity = params.quantity
        )
        val listener = parentFragment as Callbacks
        listener.onSizeSelected(sizeSelection)
        removeFromParent()
    }

    /**
     * Uses the same host mapping as the size picker, this time onto onboarding hosts.
     * showSuccessDialog is passed on unchanged.
     */
    override fun showItemOnboarding(onboardingKey: String, showSuccessDialog: Boolean) {
        val itemOnboardingHost = when (addToCartHost) {
            AddToCartHost.CATALOG -> ReferenceItemOnboardingHost.CATALOG
            AddToCartHost.PDP -> ReferenceItemOnboardingHost.PDP
            AddToCartHost.LAST_SEEN -> ReferenceItemOnboardingHost.LAST_SEEN
        }
        val alert = ItemOnboardingFragment.newInstance(onboardingKey, params.campaignId, params.configSku, itemOnboardingHost, showSuccessDialog)
        alert.show(childFragmentManager, ItemOnboardingFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addToCartPresenter.params = params
        addToCartPresenter.article = trackingParams
        addToCartPresenter.source = when (addToCartHost) {
            AddToCartHost.CATALOG -> RequestSource.CATALOG
            AddToCartHost.PDP -> RequestSource.PDP
            AddToCartHost.LAST_SEEN -> RequestSource.LAST_SEEN
        }
        // This is true only on first creation, so a fragment restored from saved state does not
        // send the add-to-cart request again.
        addToCartPresenter.isPending = savedInstanceState == null
        // A delivery-warning result ends the flow as an error that carries the dialog's message.
        setFragmentResultListener("DELIVERY_WARNING_DIALOG") { _, result ->
            val message = result.fragmentMessage<String>()
            finishWithError(message)
        }
    }

    override fun onStart() {
        super.onStart()
        addToCartPresenter.attachView(this)
        // The flag is cleared before the call, so a later onStart does not repeat the request.
        if (addToCartPresenter.isPending) {
            addToCartPresenter.isPending = false
            addToCartPresenter.addToCart(isSizeSelectionOverlay = false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so the presenter reaches this view only between start
        // and stop.
        addToCartPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each child result key goes to its own AddToCartResultListener with a distinct index,
        // bound to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener("START_ITEM_ONBOARDING_FLOW", this, AddToCartResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("onboarding_item_size", this, AddToCartResultListener(this, 1))
        childFragmentManager.setFragmentResultListener("MULTI_SIZE_SELECTION_FIT_INFO", this, AddToCartResultListener(this, 2))
    }

    override fun onClose() {
        removeFromParent()
    }
}

/** The message a dialog's fragment result carries (DeliveryPromiseDialogFragment puts its warning there). */
@Suppress("UNCHECKED_CAST")
fun <T> Bundle.fragmentMessage(): T = get("FRAGMENT_MESSAGE") as T
