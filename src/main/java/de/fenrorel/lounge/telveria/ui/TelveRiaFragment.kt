/*
 * Shows a list of countries from TelveRiaViewModel and reacts to its state. Once the view exists,
 * it wires up the recycler view and the retry button. It then collects the view model's state for
 * the view's lifetime. The connection error view follows errorMessage and the list follows
 * uiModel's countries. A Redirect event is cleared and handed to the app navigator to open
 * onboarding.
 */
package de.fenrorel.lounge.telveria.ui

import androidx.core.view.ViewCompat
import adapters.MultiSourceAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseHiltFragment
import app.di3.AppComponent
import telveria.NavigationEvent
import app.async.ArgumentDelegate
import viewbinding.viewBinding
import app.loyalty.api.LoyaltyCatalogObserver
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.TelveRiaFragmentBinding
import impression.tracking.SeparatorItemDecoration
import app.collections.Dispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.deeplink.LinkResolver

@AndroidEntryPoint
class TelveRiaFragment : BaseHiltFragment(), LoyaltyCatalogObserver {

    companion object

    // region arguments
    var redirectLink: Uri? by ArgumentDelegate("redirect_url", null, Uri::class.java, true)
    // endregion

    val viewModel: TelveRiaViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first use in onViewCreated; the same instance is then
     * reused when the view is recreated.
     */
    private val adapter = lazy { MultiSourceAdapter(this) }

    val binding: TelveRiaFragmentBinding by viewBinding(TelveRiaFragmentBinding::bind)

    private var connectionErrorView: View? = null

    // region injected dependencies
    @Inject
    lateinit var linkResolver: LinkResolver

    @Inject
    lateinit var dispatcher: Dispatcher
    // endregion

    // region fragment lifecycle

    override val layoutRes: Int? get() = R.layout.telve_ria_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up by id rather than through the binding; it stays null if the layout lacks that
        // view, and the safe call below then skips it.
        connectionErrorView = view.findViewById(R.id.telveRiaConnectionErrorView)

        binding.telveriaRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TelveRiaFragment.adapter.value
            addItemDecoration(SeparatorItemDecoration(context, R.drawable.country_chooser_separator, 1))
        }

        ViewCompat.setAccessibilityHeading(binding.telveriaTitle, true)

        // Retry calls refreshCountries, which does nothing while no country is selected.
        binding.retryButton.setOnClickListener { viewModel.refreshCountries() }

        // Collection is cancelled when the view is destroyed; each new view launches a fresh
        // collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                connectionErrorView?.isVisible = state.errorMessage != null
                // A null uiModel submits null, which empties the list.
                adapter.value.submitList(state.uiModel?.countries)
                // A chosen country goes on to onboarding with the redirect link (the older presenter's
                // showOnBoardingPage); the event is cleared once taken.
                (state.navigationEvent as? NavigationEvent.Redirect)?.let { event ->
                    viewModel.updateState(null, null)
                    (createComponent() as AppComponent).singletonComponent.createAppNavigator().openOnBoarding(event.uri, null)
                }
            }
        }
    }

    // endregion

}
