package de.fenrorel.lounge.ui.account

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.featureconfig.AccountConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The account tab's switchable features, each read from the account feature config.
 */
enum class Features(val isEnabled: (AccountConfig) -> Boolean) {
    ACCOUNT_TAB_HEADLINES(AccountConfig::isAccountTabHeadlinesEnabled)
}

/**
 * The feature's switch as a flow (the fragment's injected FeatureFlags is the graph's
 * featureFlags(), the feature config service).
 */
internal fun FeatureConfigService.getFeatureFlow(feature: Features): StateFlow<Boolean> =
    MutableStateFlow(feature.isEnabled(getConfig(AccountConfig)))
