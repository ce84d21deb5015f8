package filter.ui.model

/**
 * What every filter screen shows besides its options: the result count (and whether it is
 * loading), errors, and the state of the show-results and reset buttons. Each screen answers
 * whether it has options to show through its own has-data member; the others stay false.
 */
interface FilterUiState {
    val isFilterItemCountLoading: Boolean
    val totalItemCount: Int?
    val fullScreenError: String?
    val errorMessage: String?
    val isShowResultsButtonEnabled: Boolean
    val isResetVisible: Boolean
    val isResetEnabled: Boolean

    val hasItems: Boolean
        get() = false

    fun hasColorData(): Boolean = false

    fun hasSizeData(): Boolean = false

    fun hasMaterialData(): Boolean = false
}
