/*
 * Resolves the enhanced backwards navigation experiment through the receiver's A/B test controller
 * and returns its boolean value when invoked.
 */
package app.lounge.actions

import de.fenrorel.lounge.ccf.config.EnhancedBackwardsNavigationExperiment
import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver

class BackwardsNavigationExperimentFetcher(
    private val receiver: CrossCampaignEventReceiver
) {
    suspend operator fun invoke(): Boolean {
        return receiver.abTestController.resolveValue(EnhancedBackwardsNavigationExperiment.INSTANCE)
    }
}
