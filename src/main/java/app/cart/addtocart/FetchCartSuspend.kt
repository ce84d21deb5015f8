package app.cart.addtocart

/**
 * Suspend block that loads through the presenter's [AddToCartPresenter.resourceProvider2]
 * and returns its result.
 */
class FetchCartSuspend(val presenter: AddToCartPresenter) {

    /**
     * The loaded value is passed back untyped, for the caller to cast.
     */
    suspend operator fun invoke(): Any? {
        return presenter.resourceProvider2.load()
    }
}
