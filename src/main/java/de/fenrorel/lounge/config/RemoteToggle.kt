/*
 * Maps each on/off feature used in code to the key string it is read under and a Boolean fallback.
 * Entries that omit defaultValue take false from the constructor. As a result, 21 of the 26
 * entries default to off and only five default to on.
 */
package de.fenrorel.lounge.config

/**
 * List of feature toggle keys (id and default value) whose values should be taken from the remote
 * config
 */
enum class RemoteToggle(val toggleName: String, val defaultValue: Boolean = false) {
    /**
     * The default is true, so the feature stays on whenever the remote side has no value for this
     * key.
     */
    PigeonPushEnabled(toggleName = "android_enable_demand_push_tokens", defaultValue = true),
    DebugInstallTracking(toggleName = "android_enable_install_tracking_reporting", defaultValue = true),
    OrderDelayMessage(toggleName = "android_order_delay_message", defaultValue = true),
    /**
     * false is written out here even though it equals the constructor default, so removing the
     * argument changes nothing.
     */
    SolnoMexInfoMessage(toggleName = "android_solnomex_covid_banner", defaultValue = false),
    UpdateNordicCountry(toggleName = "android_update_nordic_country", defaultValue = false),
    DisableGtmProxyTracking(toggleName = "android_disable_proxy_redirection", defaultValue = false),
    BrazeEnabled(toggleName = "android_braze_sdk_enabled", defaultValue = true),
    DisableConsentFallback(toggleName = "android_disable_consent_fallback", defaultValue = false),
    Sustainability(toggleName = "android_sustainability", defaultValue = false),
    DisableBrazeInAppMessaging(toggleName = "android_disable_braze_inapp", defaultValue = false),
    EnableGoogleReferrerAPI(toggleName = "android_enable_google_referrer_api", defaultValue = false),
    /**
     * This is the only key that starts with dev_ rather than android_.
     */
    PandoraDebugMenu(toggleName = "dev_android_enable_pandora", defaultValue = false),
    SolnoMexUkraineMessage(toggleName = "android_solnomex_ukraine_message", defaultValue = true),
    /**
     * From here to the end no default is passed, so each entry falls back to false.
     */
    PreliminaryCartEnabled(toggleName = "android_preliminary_cart"),
    PdpVideo(toggleName = "android_pdp_video"),
    PdpBrowsing(toggleName = "android_pdp_browsing"),
    UseExecutionWindowForAlarms(toggleName = "android_use_execution_window_for_alarms"),
    AccengageInAppEnabled(toggleName = "android_accengage_inapp_enabled"),
    BranchDeeplinkingEnabled(toggleName = "android_branch_deeplinking_enabled"),
    CatalogMyFilterSwitch(toggleName = "android_catalog_my_filter_switch"),
    FingerprintAuthEnabled(toggleName = "android_fingerprint_auth_enabled"),
    MyFiltersEnabled(toggleName = "android_my_filters_enabled"),
    NewsletterSoftLogin(toggleName = "android_newsletter_soft_login"),
    RecentArticles(toggleName = "android_recent_articles"),
    SmartLockEnabled(toggleName = "android_smart_lock_enabled"),
    /**
     * The trailing semicolon closes the entry list; any members added to the enum body must go
     * after it.
     */
    ThbLinkTypeEnabled(toggleName = "android_thb_link_type_enabled");
}
