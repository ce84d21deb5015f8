package app.cart.addtocart

import app.helpers.TaggedWrapper

class CartSupplier(
    private val presenter: CartPresenter,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val supplier = presenter.getLoyaltyPoints
                val loyaltyPoints = supplier.value
                // Loyalty is tracked only for a non-blank value. Null or blank values are still
                // returned.
                if (!loyaltyPoints.isNullOrBlank()) {
                    presenter.cartTracker.trackLoyalty()
                }
                loyaltyPoints
            }

            else -> {
                val loyaltyConfig = presenter.configService.get().loyalty
                // Either flag is enough to open the loyalty screen. Otherwise nothing happens and
                // Unit is returned.
                if (loyaltyConfig.showBanner || loyaltyConfig.enabled) {
                    TaggedWrapper.openSolnoMex(presenter.context(), null, null, 3)
                }
				Unit
            }
        }
    }
}
