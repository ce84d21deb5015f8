package filter.ui.model

data class SizeFilterUiState(
    val sizeDataList: List<Any>?,
    override val isFilterItemCountLoading: Boolean,
    override val totalItemCount: Int?,
    override val fullScreenError: String? = null,
    override val errorMessage: String?,
    override val isShowResultsButtonEnabled: Boolean = true,
    override val isResetVisible: Boolean = true,
    override val isResetEnabled: Boolean = true,
    val isLoading: Boolean
) : FilterUiState {

    /**
     * True only for a non-null, non-empty list; null and empty both give false.
     */
    override fun hasSizeData(): Boolean {
        return sizeDataList.isNullOrEmpty().not()
    }
}
