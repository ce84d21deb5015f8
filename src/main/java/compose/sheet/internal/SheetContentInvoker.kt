/*
 * Captures every argument of ButtonComponent.compose so that the call can be repeated later
 * against whichever composer invoke receives.
 */
package compose.sheet.internal

import androidx.compose.runtime.Composer
import contract.PrefetchAction
import uicore.ModifierFill

// Restart lambda: runs the sheet content again with updated change flags.
class SheetContentInvoker(val sheetContent: ButtonComponent, val animationState: PrefetchAction, val modifier: ModifierFill, val anchors: Anchors, val enabled: Boolean, val offset: Long, val flags: Int, val flagsAlt: Int) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // flags is ORed with 1 before going through b_2.B, and flagsAlt passes through unchanged;
        // the changed argument given to invoke is never used.
        sheetContent.compose(animationState, modifier, anchors, enabled, offset, composer, androidx.compose.runtime.b_2.B(flags or 1), flagsAlt)
    }
}
