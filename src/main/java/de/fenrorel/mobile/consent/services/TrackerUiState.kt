/*
 * Holds the display data for one tracker row: a name, an optional description, and paired section
 * titles and contents, plus the enabled and toggleable flags.
 */
package de.fenrorel.mobile.consent.services

/**
 * Titles and both flags must be given; contents default to empty lists or strings, and description
 * may also be null.
 */
data class TrackerUiState(
    val name: String,
    val description: String? = "",

    val dataPurposesTitle: String,
    val dataPurposes: List<String> = emptyList(),

    val technologiesUsedTitle: String,
    val technologiesUsed: List<String> = emptyList(),

    val dataCollectedTitle: String,
    val dataCollected: List<String> = emptyList(),

    val legalBasisTitle: String,
    val legalBasis: List<String> = emptyList(),

    val processingLocationTitle: String,
    val processingLocation: String = "",

    val retentionPeriodTitle: String,
    val retentionPeriodDescription: String = "",

    val privacyPolicyTitle: String,
    val privacyPolicy: String = "",

    val optOutTitle: String,
    val optOut: String = "",

    val isEnabled: Boolean,
    val isToggleable: Boolean
)
