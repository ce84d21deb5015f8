package de.fenrorel.lounge.ui.base

/**
 * What every presenter may ask of its view: an error message and the progress indicator.
 */
interface BaseView {
    fun showError(message: String)
    fun enableProgress(enable: Boolean)
}
