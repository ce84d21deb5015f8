/*
 * Describes the color filter screen state: the color list, loading flag, item count and error text
 * come from the constructor, while the button, reset and full-screen error properties are fixed
 * getters. hashCode and toString are written out by hand so those fixed values are included, while
 * equals stays the data-class version over the four constructor values.
 */
package filter.ui.model

data class ColorFilterUiState(
    val colorDataList: List<ColorUiModel>? = null,
    override val isFilterItemCountLoading: Boolean = false,
    override val totalItemCount: Int? = null,
    override val errorMessage: String? = null
) : FilterUiState {

    /**
     * True only when the list is non-null and has at least one entry.
     */
    override fun hasColorData() = !colorDataList.isNullOrEmpty()

    override val isShowResultsButtonEnabled: Boolean
        get() = true
    override val isResetVisible: Boolean
        get() = true
    override val isResetEnabled: Boolean
        get() = true
    override val fullScreenError: String?
        get() = null

    // The fixed-value properties are part of the hash and the text as well.
    override fun hashCode(): Int {
        var result = colorDataList?.hashCode() ?: 0
        result = 31 * result + isFilterItemCountLoading.hashCode()
        result = 31 * result + (totalItemCount?.hashCode() ?: 0)
        result = 31 * result + (fullScreenError?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        // These getters are constant, so they add the same amount to every hash, and states with
        // equal constructor values still hash alike.
        result = 31 * result + isShowResultsButtonEnabled.hashCode()
        result = 31 * result + isResetVisible.hashCode()
        result = 31 * result + isResetEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "ColorFilterUiState(colorDataList=$colorDataList, isFilterItemCountLoading=$isFilterItemCountLoading, " +
            "totalItemCount=$totalItemCount, fullScreenError=$fullScreenError, errorMessage=$errorMessage, " +
            "isShowResultsButtonEnabled=$isShowResultsButtonEnabled, isResetVisible=$isResetVisible, " +
            "isResetEnabled=$isResetEnabled)"
}
