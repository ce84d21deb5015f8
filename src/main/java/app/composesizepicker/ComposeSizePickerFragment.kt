package app.composesizepicker

import android.os.Bundle
import android.view.View
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.async.ArgumentDelegate
import app.categorytab.InjectedFragment
import app.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel
import sizepicker.model.SizePickerParams
import viewbinding.viewBinding

/**
 * The Compose size picker (SizePickerConfig's flag): a bottom sheet whose compose view shows the
 * picker screen over its view model (kind 3 of the injected base: no fields to inject).
 */
class ComposeSizePickerFragment : InjectedFragment(3) {

    var sizePickerParams: SizePickerParams by ArgumentDelegate(
        "SIZE_PICKER_PARAMS",
        null,
        SizePickerParams::class.java,
        false
    )

    private val viewModel: SizePickerViewModel by viewModels()

    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.compose_view_bottom_sheet_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SizePickerScreen(viewModel)
            }
        }
    }
}

/** The picker screen: a spinner while loading, else the mapped error's text when there is one. */
@Composable
fun SizePickerScreen(viewModel: SizePickerViewModel) {
    val state by viewModel.state.collectAsState()
    val error = state.error
    if (state.isLoading) {
        CircularProgressIndicator()
    } else if (error != null) {
        Text(error.message)
    }
}
