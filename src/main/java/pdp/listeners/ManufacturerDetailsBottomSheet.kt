/*
 * Shows manufacturer details, model identifier and GTIN in a bottom sheet whose content is drawn
 * by Compose. The values come from the fragment arguments under the companion keys. onViewCreated
 * hands them to PdpAddToCartModal, together with a dismiss callback and a link handler that uses
 * the injected router and config.
 */
package pdp.listeners

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.async.ArgumentDelegate
import app.config.ConfigHolder
import de.fenrorel.lounge.R
import app.catalog.uimodel.ManufacturerDetailsUiModel
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import javax.inject.Inject
import app.checkout.webview.WebLinkRouter
import viewbinding.viewBinding
import pdp.listeners.PdpHiltFragment as Experiments

internal class ManufacturerDetailsBottomSheet : Experiments() {

    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    /**
     * Read from the fragment arguments under the matching companion key, with null passed as the
     * default.
     */
    private val manufacturerDetails: ManufacturerDetailsUiModel by ArgumentDelegate(ARG_MANUFACTURER_DETAILS, null, ManufacturerDetailsUiModel::class.java, true)
    private val modelIdentifier: String by ArgumentDelegate(ARG_MODEL_IDENTIFIER, null, String::class.java, true)
    private val gtin: String by ArgumentDelegate(ARG_GTIN, null, String::class.java, true)

    @Inject lateinit var webLinkRouter: WebLinkRouter
    @Inject lateinit var configHolder: ConfigHolder

    companion object {
        private const val ARG_MANUFACTURER_DETAILS = "MANUFACTURER_DETAILS"
        private const val ARG_MODEL_IDENTIFIER = "MODEL_IDENTIFIER"
        private const val ARG_GTIN = "GTIN"
    }

    /**
     * This layout supplies the ComposeView that binding.root returns and onViewCreated fills.
     */
    override fun getLayoutId(): Int? = R.layout.compose_view_bottom_sheet_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scope = binding.root
        scope.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        scope.setContent {
            PdpAddToCartModal(
                manufacturerDetails = manufacturerDetails,
                modelIdentifier = modelIdentifier,
                gtin = gtin,
                closeBottomSheet = ::dismiss,
                onLinkClicked = {
                    webLinkRouter.openInBrowser(requireContext(), configHolder.getConfig().productSafetyFaq.orEmpty())
                }
            )
        }
    }
}
