package de.fenrorel.lounge.fbdeprecation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.FacebookDeprecationPresenterProvider

/**
 * The Facebook-deprecation flow's screen: it starts at the screen of its arguments, else the
 * initial one, shows the screens that the presenter sends, and a dismissed flow closes its
 * activity.
 */
class FacebookDeprecationDialogFragment : Fragment(), FacebookDeprecationDialogView {
    var screen: FacebookDeprecationDialogView.Screen = FacebookDeprecationDialogView.Screen.Initial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<FacebookDeprecationDialogView.Screen>("screen")?.let { screen = it }
        (requireActivity() as FacebookDeprecationPresenterProvider).presenter.view = this
    }

    override fun showScreen(screen: FacebookDeprecationDialogView.Screen) {
        this.screen = screen
        if (screen == FacebookDeprecationDialogView.Screen.Dismissed) requireActivity().finish()
    }
}
