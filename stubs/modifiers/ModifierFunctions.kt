// Stand-in for Compose UI's clearAndSetSemantics (Modifier.clearAndSetSemantics) under the name the
// project's decompiled composables call it by: the given properties replace the children's semantics.
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import r0.q_2

object ModifierFunctions {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun withBlock(modifier: Modifier, properties: Any): q_2 =
        q_2.of(modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit))
}
