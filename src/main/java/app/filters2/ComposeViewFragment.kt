/*
 * Hosts one Compose screen, ComposeViewScreen, inside a fragment view taken from
 * compose_view_fragment. Outside large screens the fragment switches to a title-less transparent
 * modal style, and deviceConfigProvider must be set before onCreate runs.
 */
package app.filters2

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.device.DeviceConfig
import app.filters2.HiltFragment as BaseComposeFragment
import viewbinding.viewBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding

class ComposeViewFragment : BaseComposeFragment() {

    private val binding by viewBinding(ComposeViewFragmentBinding::bind)

    lateinit var deviceConfigProvider: DeviceConfig

    override val layoutRes: Int
        get() = R.layout.compose_view_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Large screens keep the default style, and every other device gets the title-less
        // transparent modal theme.
        if (!deviceConfigProvider.isLargeScreen()) {
            setStyle(STYLE_NO_TITLE, R.style.Theme_LoungeCompose_TransparentModal)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.composeView) {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeViewScreen()
            }
        }
    }
}
