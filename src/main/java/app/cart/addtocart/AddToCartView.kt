package app.cart.addtocart

/** What AddToCartPresenter asks of its screen (AddToCartFragment). */
interface AddToCartView {
    fun finishWithError(subtitle: String)

    fun finishWithWarning(subtitle: String)

    fun showSizePicker(standaloneMode: Boolean)

    fun showCartDialog()

    fun showItemOnboarding(onboardingKey: String, showSuccessDialog: Boolean)
}
