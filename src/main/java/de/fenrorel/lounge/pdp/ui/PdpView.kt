/*
 * Contract a product detail screen fulfils for its presenter: showing a blocking error or closing,
 * listing color variants and sizes with optional sale info, applying a saved PdpViewState, adding
 * an item to the cart with tracking data, and sharing with an image file.
 */
package de.fenrorel.lounge.pdp.ui

import de.fenrorel.lounge.cart.AddToCartParams
import de.fenrorel.lounge.cart.AddToCartTrackingParams
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.base.BaseView

import java.io.File

interface PdpView : BaseView {

    fun showBlockingError()

    fun close()

    fun showColors(colorVariants: List<PdpViewModel>)

    fun showSizes(sizes: List<PdpSimpleViewModel>,
                  showSaleInfo: Boolean)

    fun onStateChanged(viewState: PdpViewState)

    fun addItemToCart(addToCartParams: AddToCartParams,
                      addToCartTrackingParams: AddToCartTrackingParams)

    fun shareArticle(title: String, body: String, imageToShare: File)
}
