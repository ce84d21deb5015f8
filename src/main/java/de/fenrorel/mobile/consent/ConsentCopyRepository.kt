/*
 * Process-wide singleton holding the consent copy: categories, services and UI labels. Each add
 * method replaces what was stored before instead of appending to it. isEmpty reports whether any
 * of the three parts is still missing, so callers can tell whether a full set has been loaded. The
 * lists are public and mutable, and no method synchronizes access.
 */
package de.fenrorel.mobile.consent

import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings
import de.fenrorel.mobile.userconsent.data.Service

object ConsentCopyRepository {

    /**
     * Public and mutable, so code outside addCategories can change it too.
     */
    val categories: MutableList<Category> = mutableListOf()

    val services: MutableList<Service> = mutableListOf()

    /**
     * Only addLabels sets this, and nothing sets it back to null.
     */
    var labels: ConsentUiSettings? = null
        private set

    /**
     * Clears first, so the result holds exactly the given list. An empty argument leaves the list
     * empty and makes isEmpty true.
     */
    fun addCategories(categories: List<Category>) {
        this.categories.clear()
        this.categories.addAll(categories)
    }

    /**
     * Stores a new ConsentUiSettings built from the argument's eighteen properties. The stored
     * labels are therefore a different object from the one passed in.
     */
    fun addLabels(consentUiSettings: ConsentUiSettings) {
        labels = ConsentUiSettings(
            acceptAllButton = consentUiSettings.acceptAllButton,
            editPreferencesButton = consentUiSettings.editPreferencesButton,
            denyAllButton = consentUiSettings.denyAllButton,
            selectAllButton = consentUiSettings.selectAllButton,
            seeTrackersButton = consentUiSettings.seeTrackersButton,
            bannerTitle = consentUiSettings.bannerTitle,
            bannerDescription = consentUiSettings.bannerDescription,
            editPreferencesTitle = consentUiSettings.editPreferencesTitle,
            editPreferencesDescription = consentUiSettings.editPreferencesDescription,
            saveButton = consentUiSettings.saveButton,
            dataPurposesTitle = consentUiSettings.dataPurposesTitle,
            technologiesUsedTitle = consentUiSettings.technologiesUsedTitle,
            dataCollectedTitle = consentUiSettings.dataCollectedTitle,
            legalBasisTitle = consentUiSettings.legalBasisTitle,
            processingLocationTitle = consentUiSettings.processingLocationTitle,
            retentionPeriodTitle = consentUiSettings.retentionPeriodTitle,
            privacyPolicyTitle = consentUiSettings.privacyPolicyTitle,
            optOutTitle = consentUiSettings.optOutTitle
        )
    }

    /**
     * Replaces the stored services the same way addCategories replaces categories.
     */
    fun addServices(services: List<Service>) {
        this.services.clear()
        this.services.addAll(services)
    }

    /**
     * True if any part is missing. For example, labels and categories set but no services still
     * gives true.
     */
    fun isEmpty(): Boolean = labels == null || categories.isEmpty() || services.isEmpty()
}
