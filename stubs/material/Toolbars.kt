// Stand-in for Compose material3's top app bar under the names that the project's decompiled
// composables call it by: records a "TopAppBar" node in the composer stand-in r_2 with its colours
// and insets, and composes its title, navigation icon and actions in it. Its colours are the served
// TopAppBarColors. composition.StandInContent shows the node as a row in the bar's colour.
package material

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

/** The colours of a top app bar. */
typealias ToolbarColors = TopAppBarColors

object ToolbarDefaults {
    /** The height of a top app bar, in dp. */
    @JvmField
    val height: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value
}

object Toolbars {
    /**
     * TopAppBar: title, modifier, navigation icon, actions, expanded height, window insets, colours,
     * then the composer and its flags.
     */
    @JvmStatic
    fun topBar(
        title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: TopAppBarColors?, composer: m_2, changed: Int,
    ) {
        val impl = composer as r_2
        val node = impl.open("TopAppBar")
        node.props["modifier"] = modifier
        node.props["windowInsets"] = windowInsets
        node.props["colors"] = colors
        try {
            if (navigationIcon != null) Lambdas.content(navigationIcon, null, composer, 0)
            if (title != null) Lambdas.content(title, null, composer, 0)
            if (actions != null) Lambdas.content(actions, null, composer, 0)
        } finally {
            impl.close()
        }
    }
}
