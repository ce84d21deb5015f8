package de.fenrorel.lounge.fbdeprecation.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Facebook-deprecation flow's view: the screen that it shows. A screen travels in the
 * activity's intent and the fragment's arguments under "screen".
 */
interface FacebookDeprecationDialogView {
    fun showScreen(screen: Screen)

    sealed class Screen : Parcelable {
        @Parcelize
        data object Initial : Screen()

        @Parcelize
        data object Dismissed : Screen()

        /** Setting a password with the code of a password-reset link. */
        @Parcelize
        data class ResetCode(val code: String) : Screen()
    }
}
