/*
 * Screen state for the category filter, carrying the rows, a pending header event and the active
 * filter. Reset stays visible unless a caller passes false, and hasItems needs a non-empty list.
 */
package filter.ui.model

import filter.ui.model.FilterUiModel2 as CategoryFilter

data class CategoriesFilterUiState(
  val uiModel: List<CategoriesUiModelData>?,
  val showHeadersEvent: ShowHeadersEvent?,
  val currentFilter: CategoryFilter,
  override val isFilterItemCountLoading: Boolean,
  override val totalItemCount: Int?,
  override val fullScreenError: String?,
  override val errorMessage: String?,
  override val isShowResultsButtonEnabled: Boolean,
  override val isResetVisible: Boolean = true,
  override val isResetEnabled: Boolean
) : FilterUiState {

  override val hasItems: Boolean
    get() = !uiModel.isNullOrEmpty()
}
