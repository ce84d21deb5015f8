package pdp.listeners

import de.fenrorel.lounge.tracking.ga.ScreenNames

internal class PdpInitAction(
    private val viewModel: PdpPresenter,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 opens My Lounge only when either pdpSettings flag is on. Kind 1 returns
                // the created tracker.
                viewModel.configService.getConfig().pdpSettings.run {
                    if (isSecondaryEnabled || isPrimaryEnabled) viewModel.taggedWrapper.openSolnoMex()
                }
                Unit
            }

            1 -> viewModel.productImpressionGATrackerFactory.create(ScreenNames.PDP, null)

            else -> {
                viewModel.inAppFeedback.sendFeedback("pdp_measurement")
                Unit
            }
        }
    }
}
