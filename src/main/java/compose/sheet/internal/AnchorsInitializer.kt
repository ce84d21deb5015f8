/*
 * Fills the offset table of a sheet configuration: Hidden always gets peekHeight, while
 * PartiallyExpanded and Expanded are added only when their conditions hold, so either can be
 * missing.
 */
package compose.sheet.internal

import androidx.compose.material3.SheetValue

class AnchorsInitializer(val peekHeight: Float, val fullHeight: Long, val sheetState: ModalSheetState) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<androidx.compose.material3.internal.v_2, Unit> {
    override fun invoke(config: androidx.compose.material3.internal.v_2) {
        config.a[SheetValue.Hidden] = peekHeight
        // The height is packed into the low 32 bits.
        val height = fullHeight.toInt()
        val sheetHeight = height.toFloat()
        // Example: peekHeight 1000 and height 600 give Hidden 1000, PartiallyExpanded 500 and
        // Expanded 400; height 300 fails 300 > 500, so only Hidden 1000 and Expanded 700 are set.
        if (sheetHeight > peekHeight / 2 && !sheetState.skipPartiallyExpanded) {
            config.a[SheetValue.PartiallyExpanded] = peekHeight / 2f
        }
        if (height != 0) {
            // A zero height adds no Expanded entry, and max keeps the offset at 0 when the sheet
            // is taller than peekHeight.
            config.a[SheetValue.Expanded] = Math.max(0f, peekHeight - sheetHeight)
        }
        return Unit
    }
}
