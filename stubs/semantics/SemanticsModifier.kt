// Stand-in for an obfuscated Compose UI name: the semantics modifier (Modifier.semantics), handed
// on to the served one.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import r0.q_2

object SemanticsModifier {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Any): q_2 =
        q_2.of(modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))
}
