package base

import de.fenrorel.lounge.fbdeprecation.ui.FacebookDeprecationPresenter

/**
 * The host of the Facebook-deprecation screens: they reach the flow's presenter through their
 * activity.
 */
interface FacebookDeprecationPresenterProvider {
    val presenter: FacebookDeprecationPresenter
}
