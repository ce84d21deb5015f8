/*
 * Screen state for the size filter. Its defaults enable show-results and reset and leave loading
 * and errors off.
 */
package filter.ui.model

data class SizeFilterUiState(
    val sizeDataList: List<Any>? = null,
    override val isFilterItemCountLoading: Boolean = false,
    override val totalItemCount: Int? = null,
    override val fullScreenError: String? = null,
    override val errorMessage: String? = null,
    override val isShowResultsButtonEnabled: Boolean = true,
    override val isResetVisible: Boolean = true,
    override val isResetEnabled: Boolean = true,
    val isLoading: Boolean = false
) : FilterUiState {

    /**
     * True only for a non-null, non-empty list; null and empty both mean no data.
     */
    override fun hasSizeData(): Boolean {
        return sizeDataList.isNullOrEmpty().not()
    }
}
