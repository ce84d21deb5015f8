// The restart lambda of ComposeUtils.IconWithLabel under its obfuscated name: composes the icon
// again with the arguments it captured (changed with bit 0 set, as a restart passes it).
package Gc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import lounge.compose.util.IconWithLabel

class A_2(
    private val imageUrl: String,
    private val size: Float,
    private val modifier: r0.q_2,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        IconWithLabel(imageUrl, size, modifier, composer as Composer, b_2.B(changed or 1))
        return Unit
    }
}
