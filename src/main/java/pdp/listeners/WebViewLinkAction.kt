/*
 * Opens one configured link in an external browser view using the ComposeView's context: kind 0
 * opens the manufacturer info URL, kind 1 the product safety URL, and any other kind the help URL.
 * The config is fetched at each invoke, so the URL reflects the config at the moment the action
 * runs.
 */
package pdp.listeners

import androidx.compose.ui.platform.ComposeView

internal class WebViewLinkAction(
    private val viewModel: ManufacturerDetailsBottomSheet,
    private val view: ComposeView,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.webViewNavigator.openExternal(
                context = view.context,
                url = viewModel.webViewLinksProvider.getConfig().manufacturerInfoUrl,
            )

            1 -> viewModel.webViewNavigator.openExternal(
                context = view.context,
                url = viewModel.webViewLinksProvider.getConfig().productSafetyUrl,
            )

            else -> viewModel.webViewNavigator.openExternal(
                context = view.context,
                url = viewModel.webViewLinksProvider.getConfig().helpUrl,
            )
        }
    }
}
