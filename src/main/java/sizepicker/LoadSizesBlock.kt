package sizepicker

import de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The size picker's load, started by showLoading: the view model's sizes become its model.
 */
class LoadSizesBlock(val viewModel: SizePickerViewModel, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSizes()
    }
}
