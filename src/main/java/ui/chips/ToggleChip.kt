package ui.chips

/**
 * Immutable pair of a chip's text and its selection state.
 */
data class ToggleChip(
    val text: String,
    val isSelected: Boolean,
)
