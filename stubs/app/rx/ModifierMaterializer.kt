// Stand-in for Compose's Composer.materialize(modifier) under the names that the project's
// composables use. The composer stand-in (androidx.compose.runtime.r_2) records the modifier that
// is set on a node as it is given: there is no composition-local scope that a composed modifier
// could be resolved against, so it is handed on unchanged, as a served Modifier (r0.q_2).
package app.rx

import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier

typealias Materializer = ModifierMaterializer

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: m_2, modifier: Modifier): r0.q_2 = r0.q_2.of(modifier)
}
