package app.compose4

import app.compose.CallbackContent

// Kinds of ActionHandler that no file constructs (ScreenRenderer builds kinds 1 to 6 and 9 through
// the three-argument constructor): kind 0, and kind 11 with its constructor, the composable content
// handler that the when's else ran. Moved text unchanged out of the build.
abstract class ActionHandlerPending {
    @JvmField
    val kind: Int

    @JvmField
    val callback: (Any?) -> Any?

    // Always selects the composable content handler; the int argument is not used.
    constructor(callback: (Any?) -> Any?, changed: Int) {
        this.kind = 11
        this.callback = callback
    }

    fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 is the only kind that returns the callback's result; every other kind
                // returns Unit.
                return this.callback.invoke(p1 as PdpUiModel) as BlockUiModel
            }
            else -> {
                // Every kind above 10, including the 11 set by the first constructor, expects a
                // composer in p1.
                val composer = p1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.b_2.B(1)
                CallbackContent.render(this.callback, composer, changed)
                return Unit
            }
        }
    }
}
