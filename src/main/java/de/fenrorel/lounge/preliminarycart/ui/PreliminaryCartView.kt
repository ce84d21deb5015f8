/*
 * Callbacks through which the presenter reports the cancellation result.
 */
package de.fenrorel.lounge.preliminarycart.ui

interface PreliminaryCartView {
    fun notifySuccess(message: String)

    fun notifyError(message: String)
}
