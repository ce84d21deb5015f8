/*
 * Hosts the MiraVio screen as Compose content inside a fragment view. It connects the
 * Hilt-provided ViewModel to the composable and reports the screen as fully drawn based on the
 * ViewModel's UI state.
 */
package de.fenrorel.lounge.miravio.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.uibase.R
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.checkout.webview.WebLinkRouter
import viewbinding.viewBinding

@AndroidEntryPoint
class MiraVioFragment : Hilt_MiraVioFragment() {

    @Inject
    lateinit var catalogNavigator: CatalogNavigatorImpl

    @Inject
    lateinit var webLinkRouter: WebLinkRouter

    val viewModel: MiraVioViewModel by viewModels()
    /**
     * Bound lazily to the fragment's view, which is expected to come from the layout in layoutRes
     * and to contain composeView.
     */
    private val binding by viewBinding(ComposeViewFragmentBinding::bind)

    override val layoutRes: Int? = R.layout.compose_view_fragment

    override fun onPause() {
        super.onPause()
        // Flushes the analytics tracker on every pause.
        viewModel.analytics.tracker.flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.composeView) {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MiraVioContent()
            }
        }
        // Runs in the view lifecycle scope, so the wait for the drawn state is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            reportFullyDrawn(viewModel.uiState)
        }
    }
}
