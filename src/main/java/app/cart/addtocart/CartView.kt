package app.cart.addtocart

/** The cart screen as its presenter and click handlers drive it (CartFragment). */
interface CartView {
    fun setStickyCartVisible(visible: Boolean)
}
