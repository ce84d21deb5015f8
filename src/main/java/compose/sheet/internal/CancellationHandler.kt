/*
 * Invoked with an optional Throwable, it calls onCancel only when sheetState reports the sheet is
 * not visible. Both kind branches behave the same, and the cause is never read.
 */
package compose.sheet.internal

class CancellationHandler(val sheetState: ModalSheetState, val onCancel: Function0<Unit>, val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (kind == 0) {
            cause
            if (!sheetState.isVisible()) onCancel.invoke()
            return Unit
        } else {
            cause
            if (!sheetState.isVisible()) onCancel.invoke()
            return Unit
        }
    }
}
