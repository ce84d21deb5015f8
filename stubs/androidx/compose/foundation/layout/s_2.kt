// Stand-in for an obfuscated foundation-layout class: the scope of a box's content (BoxScope,
// whose align the decompiled composables call as a). Nothing is laid out, so alignment and
// parent-size matching leave the modifier as it is.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r0.q_2

class s_2 private constructor() : BoxScope {
    override fun Modifier.align(alignment: Alignment): Modifier = this
    override fun Modifier.matchParentSize(): Modifier = this

    /** The modifier of a child aligned in the box. */
    fun a(modifier: Modifier, alignment: Alignment): q_2 = q_2.of(modifier)

    companion object {
        @JvmField
        val a = s_2()
    }
}
