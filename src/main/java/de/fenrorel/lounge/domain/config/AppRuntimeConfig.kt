/*
 * Mutable holder for runtime settings: support contact details, web page URLs, media paths and a
 * version-support flag. Each value is a public field via @JvmField, so Java code reads and writes
 * it directly without accessors. Every string stays null until assigned.
 */
package de.fenrorel.lounge.domain.config

class AppRuntimeConfig {

    @JvmField
    var customerCareEmail: String? = null

    @JvmField
    var hotLineNumber: String? = null

    @JvmField
    var businessHoursInfo: String? = null

    @JvmField
    var privacyPolicyWebUrl: String? = null

    @JvmField
    var impressWebUrl: String? = null

    @JvmField
    var termsAndConditionsWebUrl: String? = null

    @JvmField
    var solnoMexImagePath: String? = null

    @JvmField
    var myAccountWebUrl: String? = null

    @JvmField
    var myOrdersWebUrl: String? = null

    @JvmField
    var creditCheckWebUrl: String? = null

    @JvmField
    var checkoutWebUrl: String? = null

    @JvmField
    var helpWebUrl: String? = null

    @JvmField
    var baseWebUrl: String? = null

    @JvmField
    var newsletterSettingsWebUrl: String? = null

    @JvmField
    var contactFormWebUrl: String? = null

    @JvmField
    var eventImagePath: String? = null

    @JvmField
    var articleImagePath: String? = null

    @JvmField
    var videoPath: String? = null

    @JvmField
    var videoThumbnailPath: String? = null

    /**
     * Starts false, so the version counts as unsupported until something sets it to true.
     */
    @JvmField
    var isAppVersionSupported: Boolean = false
}
