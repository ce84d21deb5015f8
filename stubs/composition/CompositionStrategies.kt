// Stand-in name for the served Compose UI's view composition strategies, as the project's views
// set them: lifecycleBound disposes of the composition when the view tree's lifecycle is
// destroyed (ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, the same as R0.C0_2.d).
package composition

import androidx.compose.ui.platform.ViewCompositionStrategy

object CompositionStrategies {
    @JvmField
    val lifecycleBound: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
