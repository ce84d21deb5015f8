/*
 * Screen state for the brand filter; hasItems is false both while brandDataList is null and when
 * it is an empty list.
 */
package filter.ui.model

data class BrandsFilterUiState(
  val isLoading: Boolean,
  val brandDataList: List<BrandUiModelData>?,
  override val isFilterItemCountLoading: Boolean,
  override val totalItemCount: Int?,
  override val fullScreenError: String?,
  override val errorMessage: String?,
  override val isShowResultsButtonEnabled: Boolean,
  override val isResetVisible: Boolean,
  override val isResetEnabled: Boolean
) : FilterUiState {
  override val hasItems: Boolean
    get() = !brandDataList.isNullOrEmpty()
}
