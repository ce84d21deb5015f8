/*
 * Holds the account feature flags stored under the config name "account", both false unless the
 * JSON sets them. The companion object is the config key, so it supplies the generated adapter and
 * the all-false default instance.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig as FilterNavigator

@JsonClass(generateAdapter = true)
data class AccountConfig(
    @field:Json(name = "account_deletion_faq_enabled")
    val isDeletionFaqEnabled: Boolean = false,
    // The account tab's headline units (Features.ACCOUNT_TAB_HEADLINES); off unless the remote config turns it on.
    @field:Json(name = "account_tab_headlines_enabled")
    val isAccountTabHeadlinesEnabled: Boolean = false
) : FilterNavigator {
    companion object : AbstractConfigKey<AccountConfig>(
        name = "account",
        valueAdapter = { moshi -> AccountConfigJsonAdapter(moshi) },
        defaultValue = { AccountConfig() }
    )
}
