package pdp.listeners

import de.fenrorel.lounge.tracking.ga.ScreenNames

// Kinds of PdpInitAction that nothing in the sources constructs (only the last, the measurement
// feedback, is built: ScreenActionFunction). Their bodies read presenter members (configService's
// pdpSettings, taggedWrapper, productImpressionGATrackerFactory) that PdpPresenter doesn't declare;
// each returns to PdpInitAction once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class PdpInitActionPending(val viewModel: PdpPresenter, val kind: Int) {

    // from: override fun invoke(): Any? {
    fun invoke(): Any? {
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

        }
    }
}
