package app.sizepicker

import androidx.fragment.app.Fragment
import app.sizepicker2.SizePickerItemUiModel

/**
 * A size row's click in SizeSelectionFragment's list (SizePickerAdapter): the row's size becomes the
 * picker's selected size and is confirmed (SizePickerStateCollector hands it to the opener). The
 * adapter also reads the fragment through it, as its host.
 */
class SizeClickListener(val fragment: Fragment) {
    fun onSizeClicked(item: SizePickerItemUiModel) {
        (fragment as SizeSelectionFragment).viewModel.selectSize(item)
        fragment.viewModel.confirmSelection()
    }
}
