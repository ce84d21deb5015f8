// Stand-in for Compose UI's Layout composable under the name that the project's decompiled
// composables call it by: it records a "Layout" node with its modifier and measure policy in the
// composer stand-in r_2 and composes the content inside it; composition.StandInContent lays it out.
package layoutcore

import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object LayoutHost {
    /** Layout: modifier, content, measure policy, then the composer and its flags. */
    @JvmStatic
    fun layout(modifier: Any?, content: Any, measurePolicy: Any?, composer: m_2, changed: Int) {
        val impl = composer as r_2
        val node = impl.open("Layout")
        node.props["modifier"] = modifier
        node.props["measurePolicy"] = measurePolicy
        try {
            Lambdas.content(content, null, composer, 0)
        } finally {
            impl.close()
        }
    }
}
