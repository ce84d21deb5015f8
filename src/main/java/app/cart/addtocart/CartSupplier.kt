package app.cart.addtocart

class CartSupplier(
    private val presenter: CartPresenter,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val loyaltyConfig = presenter.configService.get().loyalty
                // Either flag is enough to open the loyalty screen. Otherwise nothing happens and
                // Unit is returned.
                if (loyaltyConfig.showBanner || loyaltyConfig.enabled) {
                    // Both arguments at their defaults (the decompiled mask 3), through the presenter's app navigator.
                    presenter.appNavigator.openSolnoMex()
                }
				Unit
            }
        }
    }
}
