package uistate

/**
 * The product page's recommendation section: its carousels and separators in the order they show,
 * null while none are known.
 */
data class RecommendationUiState(val carousels: List<Any>?)
