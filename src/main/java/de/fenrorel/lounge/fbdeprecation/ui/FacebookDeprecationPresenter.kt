package de.fenrorel.lounge.fbdeprecation.ui

import de.fenrorel.lounge.abtesting.FacebookDeprecationTestValues
import de.fenrorel.lounge.config.Config.ConfigStatus
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteConfig
import javax.inject.Inject

/**
 * The Facebook-deprecation flow's presenter: whether the transition is mandatory (the transition
 * workflow's remote setting), and the screens that it sends to the flow's view.
 */
class FacebookDeprecationPresenter @Inject constructor(
    private val featureToggleService: FeatureToggleService,
) {
    /** The screen that shows the flow, while it is there. */
    var view: FacebookDeprecationDialogView? = null

    fun requestConfigStatus(callback: (ConfigStatus) -> Unit) {
        val workflow = featureToggleService.getConfigValue(RemoteConfig.FacebookTransitionWorkflow)
        callback(ConfigStatus.Loaded(workflow == FacebookDeprecationTestValues.Mandatory.value()))
    }

    fun sendScreenViewEvent(screen: FacebookDeprecationDialogView.Screen) {
        view?.showScreen(screen)
    }
}
