/*
 * Hosts the search screen as a Compose view drawn from SearchViewModel, and styles the activity
 * window only while the fragment is resumed. On resume it applies IME insets to the activity's
 * content view and, once the view has been laid out, makes the status bar transparent. On pause it
 * clears those insets and switches back to the grey status bar colour, so the window styling does
 * not stay behind when another screen takes over. Both UriHandler methods refuse every link, so
 * this fragment never opens a URI itself.
 */
package de.fenrorel.lounge.search.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import app.advice.json.HeadlessWebViewTracker as DispatchHelper
import pdp.listeners.PdpFavouriteOwner
import insets.applyImeInsets
import insets.clearImeInsets
import insets.setStatusBarAppearance
import javax.inject.Inject
import app.product.info.AuthEventHandler as PdpNavigator
import app.search.StartedLifecycleLauncher
import kotlinx.coroutines.launch
import app.address.UriHandler
import app.helpers.TaggedWrapper as Navigator
import app.recent.DeviceSettings
import search.ui.searchScreen
import theme.AppTheme

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), PdpFavouriteOwner, UriHandler {

    /**
     * Null because onCreateView below builds the view in code instead of inflating a layout
     * resource.
     */
    override val layoutRes: Int?
        get() = null
    /**
     * The view model is scoped to this fragment, so the Compose content and the fragment share one
     * instance.
     */
    internal val viewModel: SearchViewModel by viewModels()

    @Inject lateinit var tracker: DispatchHelper
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var darkModeManager: DeviceSettings
    @Inject lateinit var pdpNavigator: PdpNavigator

    /**
     * A transparent bar is used while expanded and the grey shade otherwise. The bar's icon
     * appearance follows the device dark-mode setting read from the window's context, and it is
     * reapplied on every call.
     */
    fun applyStatusBarStyle(isExpanded: Boolean) {
        val window = requireActivity().window
        window.statusBarColor = if (isExpanded) Color.TRANSPARENT else ContextCompat.getColor(requireContext(), R.color.shades_grey_94)
        window.setStatusBarAppearance(darkModeManager.isDarkModeOn(window.context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, for example on the back stack, and not only when the fragment
            // itself goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(false) { searchScreen(modifier = Modifier, viewModel = viewModel) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val window = requireActivity().window
        // Undoes the insets applied in onResume on the same content view, so the IME handling does
        // not leak to the next screen.
        window.clearImeInsets(requireActivity().findViewById(android.R.id.content))
        // Restores the grey status bar that applyStatusBarStyle uses for the collapsed look.
        applyStatusBarStyle(isExpanded = false)
    }

    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        window.applyImeInsets(requireActivity().findViewById(android.R.id.content), false, false)
        // Deferred until layout so the transparent style is applied once the view has been
        // measured; doOnLayout runs at once if a layout has already happened and none is pending.
        requireView().doOnLayout { applyStatusBarStyle(isExpanded = true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { StartedLifecycleLauncher(this@SearchFragment) }
    }

    /**
     * Every link is declined.
     */
    override fun canOpen(link: Uri): Boolean = false

    /**
     * Does nothing, which matches canOpen always returning false.
     */
    override fun openUri(forceBrowser: Boolean, link: Uri) = Unit
}
