// Stand-in for Compose runtime's LaunchedEffect(key1, key2, block) under the name the project's
// composables call it by: launched by the effect handling of the composer stand-in
// (androidx.compose.runtime.b_2.g), again whenever a key changes.
package effects

import androidx.compose.runtime.m_2

object Effects {
    @JvmStatic
    fun keyedEffect(key1: Any?, key2: Any?, block: Any, composer: m_2, changed: Int) {
        androidx.compose.runtime.b_2.g(key1, key2, block, composer)
    }
}
