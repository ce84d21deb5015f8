package callbacks

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click bound to what it acts on. Kind 22 is the modal sheet's drag handle: in scope, it
 * expands the sheet state, or brings an expanded sheet back to its partially expanded stop.
 */
class BoundCallback(private val target: Any?, private val kind: Int, private val bound: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> {
                val sheetState = bound as SheetState
                (target as CoroutineScope).launch {
                    if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                        sheetState.partialExpand()
                    } else {
                        sheetState.expand()
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
