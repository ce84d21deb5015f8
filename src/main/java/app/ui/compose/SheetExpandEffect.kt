package app.ui.compose

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Manages sheet expansion state.
 * When expanded is true, marks the sheet visible and animates it open. When false, hides it
 * and then marks it invisible.
 */
internal suspend fun sheetExpandEffect(
    expanded: Boolean,
    sheetState: SheetState,
    visible: MutableState<Boolean>
) {
    // visible is set before animating so the sheet is in composition when it expands.
    if (expanded) {
        visible.value = true
        // Prefers the partially expanded stop when the sheet has one.
        if (sheetState.hasPartiallyExpandedState) sheetState.partialExpand() else sheetState.expand()
    } else {
        sheetState.hide()
        // Cleared only after hide() returns, so the closing animation plays first.
        visible.value = false
    }
}
