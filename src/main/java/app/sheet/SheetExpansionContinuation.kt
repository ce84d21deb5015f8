/*
 * Reads the current SheetValue from the state; if it is already Expanded, calls e() on the state,
 * otherwise passes SheetValue.Expanded to k.c with the state's b.
 */
package app.sheet

import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.k
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.f0_2
import compose.sheet.internal.l1_2

internal suspend fun sheetExpansionContinuation(sheetState: l1_2) {
    val currentValue = (sheetState.b.g as f0_2).value
    if (currentValue == SheetValue.Expanded) {
        sheetState.e()
    } else {
        k.c(sheetState.b, SheetValue.Expanded, (sheetState.b.k as a0_2).e())
    }
}
