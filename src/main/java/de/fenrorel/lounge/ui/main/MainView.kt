package de.fenrorel.lounge.ui.main

/**
 * Implemented by the main screen and driven by MainPresenter.
 */
interface MainView {
    fun setCartButtonBadge(quantity: Int)
    fun setCartButtonText(text: String)
}
