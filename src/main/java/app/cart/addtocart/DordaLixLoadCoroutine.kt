package app.cart.addtocart

import de.fenrorel.lounge.abtesting.DordaLix

// Reads the size bracketing A/B test from the configuration provider.
internal suspend fun AddToCartPresenter.loadDordaLix(): Boolean {
    // The result is whatever the provider reports for DordaLix. Callers suspend until it
    // answers.
    return configurationProvider.isEnabled(DordaLix)
}
