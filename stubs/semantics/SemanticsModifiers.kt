// Stand-in for the semantics modifier (Modifier.semantics) under another name that the project's
// composables use, with the merge flag given or left at false: handed on to semantics.SemanticsModifier.
package semantics

import androidx.compose.ui.Modifier
import r0.q_2

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Any): q_2 =
        SemanticsModifier.semantics(modifier, mergeDescendants, properties)

    @JvmStatic
    fun withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: Any): q_2 =
        SemanticsModifier.semantics(modifier, mergeDescendants, properties)

    @JvmStatic
    fun withSemantics(modifier: Modifier, properties: Any): q_2 = SemanticsModifier.semantics(modifier, false, properties)
}
