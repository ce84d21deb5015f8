/*
 * A no-argument callback for the product fragment: type 0 opens My Lounge through the presenter's
 * app navigator, and any other type opens the configured info page URL externally.
 */
package pdp.listeners

import common.openMyLounge
import de.fenrorel.lounge.pdp.ui.PdpFragment

internal class PdpFragmentAction(private val type: Int, private val context: PdpFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (type == 0) {
            context.presenter.appNavigator.openMyLounge()
        } else {
            context.webViewNavigator.openExternal(
                context.requireActivity(),
                context.webViewLinksProvider.config.infoPageUrl
            )
        }
    }
}
