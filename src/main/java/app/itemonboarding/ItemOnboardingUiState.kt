package app.itemonboarding

/**
 * State for the item onboarding screen.
 *
 * @property title String to show as a title
 * @property isLoading whether the flow is in pending state
 * @property isFullscreenErrorVisible whether the full screen error should be presented
 * @property selectionProgress holder for the selection progress
 * @property result holder for the flow result
 * @property brandTitle brand onboarding title
 * @property brandSubtitle brand onboarding subtitle
 */
data class ItemOnboardingUiState(
    val title: String,
    val isLoading: Boolean,
    val isFullscreenErrorVisible: Boolean,
    val selectionProgress: SelectionState?,
    val result: ItemOnboardingFlowResult?,
    
    // Brand onboarding fields
    val brandTitle: String,
    val brandSubtitle: String
)
