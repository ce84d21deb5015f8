package app.checkout

import cart.api.CartApiClient
import cart.service.CartService
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import javax.inject.Inject
import app.ui.base.BasePresenter

class PreliminaryCartPresenter @Inject constructor(
    internal val cartApi: CartApiClient,
    private val cartService: CartService
) : BasePresenter<PreliminaryCartView>() {

    /**
     * Set by the fragment in onCreate and null until then.
     */
    var cartModel: PreliminaryCartDataModel? = null
}
