/*
 * Holds every argument of ModalSheetLayout.render so that the call can be repeated with a new
 * composer.
 */
package compose.sheet.internal

import androidx.compose.runtime.Composer
import graphics.LayoutAlignment
import slots.ContentSlot
import uicore.ComposeState

// Restart lambda: runs the sheet composable again with updated change flags.
class SurfaceContentInvoker(val content: Function0<Unit>, val modifier: ComposeState, val sheetState: ModalSheetState, val sheetPeekHeight: Float, val colorScheme: LayoutAlignment, val containerColor: Long, val contentColor: Long, val tonalElevation: Float, val shadowElevation: Long, val shape: ContentSlot, val dragHandle: AuthRedirectActivity, val windowInsets: DialogSecurityProperties, val scrimColor: ContentSlot, val changedFlags: Int, val changedFlagsAlt: Int) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags is ORed with 1 before going through b_2.B, changedFlagsAlt is forwarded as
        // is, and the changed parameter is unused. The argument order must match render exactly,
        // since several arguments share a type: three Longs, two Floats and two ContentSlots.
        ModalSheetLayout.render(content, modifier, sheetState, sheetPeekHeight, colorScheme, containerColor, contentColor, tonalElevation, shadowElevation, shape, dragHandle, windowInsets, scrimColor, composer, androidx.compose.runtime.b_2.B(changedFlags or 1), changedFlagsAlt)
    }
}
