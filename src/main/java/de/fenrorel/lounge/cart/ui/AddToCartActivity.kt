/*
 * Hosts one add-to-cart attempt as a transparent, unanimated screen that other activities start
 * through createIntent and wait on for a result. onCreate hands the intent's parcelled params and
 * optional tracking params to the presenter, which does its work once the view is attached in
 * onStart and answers through the AddToCartView callbacks. Those callbacks show the first-time
 * success dialog, launch the size selector after a size conflict, or finish with a result code and
 * a message extra. A finished size selection comes back through onActivityResult and also ends
 * this screen.
 */
package de.fenrorel.lounge.cart.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import de.fenrorel.lounge.cart.AddToCartParams
import de.fenrorel.lounge.cart.AddToCartTrackingParams
import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.di.DaggerCartComponent
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionActivity
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessDialogFragment
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.ui.base.ActivityOptions
import de.fenrorel.lounge.ui.base.BaseActivity
import de.fenrorel.lounge.util.ErrorLogger

class AddToCartActivity : BaseActivity(), AddToCartView {
    companion object {
        /**
         * Only the params extra is always written; the tracking extra is added only when non-null,
         * so onCreate reads null for it otherwise.
         */
        fun createIntent(
            activity: Activity,
            params: AddToCartParams,
            trackingParams: AddToCartTrackingParams?
        ): Intent {
            return Intent(activity, AddToCartActivity::class.java).apply {
                putExtra(ADD_TO_CART_EXTRA_PARAM, params)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                trackingParams?.let {
                    putExtra(ADD_TO_CART_EXTRA_TRACKING_PARAM, it)
                }
            }
        }

        private const val ADD_TO_CART_EXTRA_PARAM = "PARAM"
        private const val ADD_TO_CART_EXTRA_TRACKING_PARAM = "TRACKING_PARAM"
        /**
         * Ties the size selector started in showMultipleSizeSelector to the result handled in
         * onActivityResult.
         */
        private const val MULTIPLE_SIZE_SELECTION_REQUEST_CODE = 3
    }

    override val layoutId: Int = R.layout.cart_add_to_cart_activity
    override val activityOptions = ActivityOptions(isTransparent = true)

    /**
     * Must be set before onCreate reaches init, otherwise the lateinit read throws.
     */
    lateinit var addToCartPresenter: AddToCartPresenter

    private lateinit var params: AddToCartParams
    private var trackingParams: AddToCartTrackingParams? = null

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCartComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = intent.getParcelableExtra(ADD_TO_CART_EXTRA_PARAM)
        trackingParams = intent.getParcelableExtra(ADD_TO_CART_EXTRA_TRACKING_PARAM)

        // A null savedInstanceState means a fresh start, so only then may the add run; a recreated
        // activity passes false and does not add the item a second time.
        addToCartPresenter.init(params, trackingParams, savedInstanceState == null)
    }

    override fun onStart() {
        super.onStart()
        // Attaching is what lets the presenter start its pending add.
        addToCartPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        addToCartPresenter.detachView()
    }

    override fun showCartSuccessDialog() {
        CartSuccessDialogFragment().show(supportFragmentManager, "cart_dialog")
    }

    override fun finishWithSuccess(message: String) {
        val intent = Intent()
        intent.putExtra("addToCart.errorMessage", message)
        // result code reported for a successful add
        setResult(10, intent)
        finish()
    }

    override fun finishWithError(errorMessage: String) {
        val intent = Intent()
        intent.putExtra("addToCart.errorMessage", errorMessage)
        // result code reported for a failed add
        setResult(11, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MULTIPLE_SIZE_SELECTION_REQUEST_CODE) {
            // Any returned data counts as success and forwards the selector's message; with no
            // data this screen finishes without setting a result. resultCode is not checked.
            data?.let {
                finishWithSuccess(MultipleSizeSelectionActivity.getMessage(it))
            } ?: finish()
        }
    }

    override fun showMultipleSizeSelector() {
        // The selector needs the size already chosen; without one the error is logged and the
        // caller receives the unknown-error result instead.
        val nonNullSize = params.selectedSize
        if (nonNullSize == null) {
            val illegalArgumentException = IllegalArgumentException(
                "Trying to add another size which is " +
                        "null! ${params.simpleSku}"
            )
            ErrorLogger.logError(illegalArgumentException)
            finishWithError(getString(R.string.error_unknown))
        } else {
            val intent = MultipleSizeSelectionActivity
                .createIntent(
                    this,
                    params.simpleSku,
                    params.configSku,
                    nonNullSize,
                    params.campaignId,
                    params.imageUrl,
                    params.productLabel,
                    color = params.selectedColor,
                    quantity = params.quantity
                )
            startActivityForResult(intent, MULTIPLE_SIZE_SELECTION_REQUEST_CODE)
        }
    }
}
