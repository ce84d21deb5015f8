/*
 * Runs one fragment action chosen by kind and returns its result. Kind 0 builds the tab adapter,
 * kind 4 forces a reload and state refresh on the view model, and kind 5 sends a USP bar click
 * tracking event. Every other kind does nothing and returns Unit.
 */
package app.categorytab

import androidx.lifecycle.viewModelScope
import app.fragment.lifecycle.CategoryTabAdapter
import app.customer.sync.GaEvent
import app.ui.base.PreconditionedViewModel
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class SolnoMexFragmentAction(
    val fragment: SolnoMexFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val f = fragment
        return when (kind) {
            0 -> {
                // Compose pages are enabled only on devices that are not low-end and only with the
                // config flag on. For example, a low-end device gets false even with the flag set,
                // and short-circuiting then skips loading the config.
                CategoryTabAdapter(f, !f.deviceConfigProvider.isLowEndDevice() &&
                    (f.featureConfigService.loadFeatureConfig(SolnoMexConfig) as SolnoMexConfig).isCategoryTabComposeFragmentEnabled
                )
            }
            4 -> {
                f.viewModel().reload(null, true)
                f.viewModel().refreshState(true)
                Unit
            }
            5 -> {
                f.solnoMexTracker.trackingBus.track(GaEvent(
                    screenName = ScreenNames.SOLNOMEX,
                    element = EventElement.USP_BAR,
                    contentType = ContentType.CLICK
                ))
                Unit
            }
            else -> Unit
        }
    }
}
