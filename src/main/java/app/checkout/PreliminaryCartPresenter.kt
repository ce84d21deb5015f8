package app.checkout

import de.fenrorel.lounge.cart.data.CartApi as CartApiClient
import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import javax.inject.Inject
import app.ui.base.BasePresenter

class PreliminaryCartPresenter @Inject constructor(
    internal val cartApi: CartApiClient,
    private val cartService: CartService
) : BasePresenter() {

    /**
     * Set by the fragment in onCreate and null until then.
     */
    var cartModel: PreliminaryCartDataModel? = null
}
