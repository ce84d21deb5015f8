/*
 * Reports push as enabled when the notification feature config's notify-me migration flag is set,
 * reloading the config on every read; the casts fail for other service types.
 */
package app.notification2

import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.notification.featureconfig.NotificationConfig

class PushFeatureChecker(private val featureService: FeatureConfigService) {

    val isPushEnabled: Boolean
        get() {
            val featureConfig = (featureService as ConfigoFeatureConfigService)
                .loadFeatureConfig(NotificationConfig.Companion) as NotificationConfig
            return featureConfig.isNotifyMeMigrationEnabled
        }
}
