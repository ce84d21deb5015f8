/*
 * Holds the screen state for the material filter, adding the material list to the shared loading,
 * count, error and button flags.
 */
package filter.ui.model

data class MaterialFilterUiState(
    val materialDataList: List<MaterialUiModelData>? = null,
    override val isFilterItemCountLoading: Boolean = false,
    override val totalItemCount: Int? = null,
    override val fullScreenError: String? = null,
    override val errorMessage: String? = null,
    override val isShowResultsButtonEnabled: Boolean = true,
    override val isResetVisible: Boolean = true,
    override val isResetEnabled: Boolean = true,
) : FilterUiState {

    /**
     * A null list and an empty list both report that there is no data.
     */
    override fun hasMaterialData() = !materialDataList.isNullOrEmpty()
}
