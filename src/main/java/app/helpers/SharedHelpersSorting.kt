package app.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.catalog.uimodel.SortUiModel
import app.ui.compose.SpacingTokens
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import androidx.compose.runtime.Composable

// SharedHelpers' sort-sheet list, kept beside it as a companion extension because it names the
// filter pages' classes (in the start cycle, out of the normal build): joins SharedHelpers once
// SortingFilterViewModel is in the build.
/**
 * The sort sheet's options (SortingFilterFragment); its callers name it SortingFilterList. One
 * radio row per option; picking one selects it in the view model.
 */
@Composable
fun SharedHelpers.Companion.SortingFilterOptions(viewModel: SortingFilterViewModel) {
  val state = viewModel.state.collectAsState()
  Column {
    // One row per option; a new state recomposes the whole list.
    for (option in state.value.sortOptions) {
      option as SortUiModel
      val label = option.title
      val modifier = Modifier.padding(
        horizontal = SpacingTokens.itemHorizontalPadding,
        vertical = SpacingTokens.contentSpacing,
      )
      Row(
        modifier.selectable(selected = option.isSelected, onClick = { viewModel.selectOption(option) }),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        RadioButton(selected = option.isSelected, onClick = null)
        Text(label)
      }
    }
  }
}
