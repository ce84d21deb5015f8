// Stand-in for an obfuscated Compose UI function: the test tag modifier (Modifier.testTag), handed
// on to the served one.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import r0.q_2

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, tag: String): q_2 = q_2.of(modifier.testTag(tag))
}
