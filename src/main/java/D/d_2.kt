// A restart lambda under its obfuscated name: kind 20 composes ComposeUtils.AnnotatedText again
// with the arguments it captured (changed with bit 0 set, as a restart passes it). No file builds
// another kind.
package D

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import lounge.compose.util.AnnotatedText

class d_2(
    private val text: androidx.compose.ui.text.AnnotatedString,
    private val modifier: r0.q_2,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind) {
            20 -> AnnotatedText(text, modifier, composer as Composer, b_2.B(changed or 1))
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
