/*
 * Handles a click on one chip. In single-selection mode it goes through the tab layout at this
 * chip's index, and otherwise it flips the view's selection. It then reports the text together
 * with the view's selection.
 */
package ui.chips

import android.view.View
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.ui.view.LoungeChipView
import de.fenrorel.lounge.ui.view.SelectableTextView
import lazygrid.BoundActionLambda

class ChipClickListener(
    private val chip: LoungeChipView,
    private val index: Int,
    private val onToggle: BoundActionLambda,
    private val chipState: ToggleChip,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        val chipView = it as SelectableTextView
        if (chip.singleSelectionProperty) {
            (chip.binding.tabLayout as TabLayout).g(index)?.a()
        } else {
            chipView.isSelected = !chipView.isSelected
        }
        // Read after the toggle, so the callback sees the new state.
        val isSelected = chipView.isSelected
        onToggle(ToggleChip(chipState.text, isSelected))
    }
}
