package de.fenrorel.mobile.consent

import de.fenrorel.mobile.userconsent.data.ConsentUiSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The consent copy's settings file (settings_LANG.json): its version, the banner and preference
 * screen labels, the categories and which templates belong to which category.
 */
@Serializable
class UsercentricsSettings(
    @SerialName("version")
    val version: String,
    @SerialName("labels")
    val labels: ConsentUiSettings,
    @SerialName("categories")
    val categories: List<UsercentricsCategory>,
    @SerialName("consentTemplates")
    val consentTemplates: List<UsercentricsConsentTemplate>,
)
