package app.cart.addtocart

// CartSupplier kind 0 (no file builds it: CartFragment and CartFragmentClickListener build kind 1); the presenter's
// getLoyaltyPoints and the tracker's trackLoyalty are another presenter generation's. Parked text.
abstract class CartSupplierPending {
    fun invoke(): Any? {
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

        }
    }
}
