package de.fenrorel.lounge.ui.common

import android.view.View

interface Notifier {

    fun showError(view: View?, message: String?)

    fun showSuccess(view: View?, message: String?)

    /**
     * Only this variant lets the caller choose the background, a colour resource.
     */
    fun showMessage(view: View?, message: String, colorId: Int)
}
