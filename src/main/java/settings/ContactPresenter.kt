/*
 * Gives the contact screen the customer care email read from the contact-us feature config.
 */
package settings

import app.ui.base.BasePresenter
import app.config.ConfigService
import app.featureconfig.FeatureConfigService
import app.tracking.events.WelneLinTracker
import de.fenrorel.lounge.featureconfig.ContactUsConfig

class ContactPresenter(
    val configService: ConfigService,
    val featureService: FeatureConfigService,
    val tracker: WelneLinTracker
) : BasePresenter() {

    /**
     * Read once, on first access, so later config changes are not picked up. It is null when the
     * config has no email.
     */
    val email: String? by lazy { getContactUsConfig().customerCareEmail }

    fun getContactUsConfig(): ContactUsConfig = featureService.loadFeatureConfig(ContactUsConfig)
}
