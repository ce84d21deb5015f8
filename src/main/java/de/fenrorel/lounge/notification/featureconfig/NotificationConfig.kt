/*
 * Holds two push-notification flags that default to true and false. Its companion
 * AbstractConfigKey links them to the name "push_notifications", to NotificationConfigJsonAdapter
 * and to the NotificationConfig constructor.
 */
package de.fenrorel.lounge.notification.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class NotificationConfig(
    @Json(name = "demand_push_tokens_enabled") val isPigeonTokenRegistrationEnabled: Boolean = true,
    @Json(name = "notify_me_service_migration_enabled") val isNotifyMeMigrationEnabled: Boolean = false
) : FeatureConfig {
    companion object : AbstractConfigKey<NotificationConfig>(
        "push_notifications",
        ::NotificationConfigJsonAdapter,
        ::NotificationConfig
    )
}
