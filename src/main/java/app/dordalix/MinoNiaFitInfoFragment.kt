/*
 * Hosts a Compose fit-info screen inside a bottom-sheet layout and watches its view model's state
 * while the view is at least started. Two collectors run side by side in that window: one hands
 * state to a StateHandler, and the other turns each consumed pop event into a call to
 * onCustomCloseEvent. Both are cancelled when the view falls below STARTED and start again when it
 * returns.
 */
package app.dordalix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.async.ArgumentDelegate
import app.coroutines.lambda.StateHandler
import viewbinding.viewBinding
import app.categorytab.InjectedFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import kotlinx.coroutines.launch
import minonia.MinoNiaFitInfoParams

class MinoNiaFitInfoFragment : InjectedFragment(3) {

    var fitInfoParams: MinoNiaFitInfoParams by ArgumentDelegate(
        "MULTI_SIZE_FIT_INFO_PARAMS",
        null,
        MinoNiaFitInfoParams::class.java,
        false
    )

    /**
     * Scoped to this fragment and created on first use, so it survives the view being recreated.
     */
    private val viewModel: MinoNiaFitInfoViewModel by viewModels()

    /** What a pop of the state does: closes the sheet unless the opener set its own close. */
    var onCustomCloseEvent: (() -> Unit)? = { dismiss() }

    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.compose_view_bottom_sheet_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.apply {
            // Ties the composition to the view tree's lifecycle, so it is torn down when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MinoNiaFitInfoScreen(viewModel)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A result of the sheet goes to its opener and closes it (StateHandler kind 14).
                launch { viewModel.state.collect(StateHandler(14, this@MinoNiaFitInfoFragment)) }
                // Setting onCustomCloseEvent to null makes a pop do nothing, so the sheet stays
                // open.
                viewModel.state.flow.collect { state ->
                    state.navigation?.pop?.consumed {
                        onCustomCloseEvent?.invoke()
                    }
                }
            }
        }
    }

    companion object
}
