/*
 * Carries eighteen required text values as one immutable record that kotlinx.serialization can
 * encode and decode as a whole.
 */
package de.fenrorel.mobile.userconsent.data

import kotlinx.serialization.Serializable

/**
 * No property has a default value or a nullable type, so decoding throws an exception if any of
 * the eighteen keys is missing or null.
 */
@Serializable
public data class ConsentUiSettings(
    val acceptAllButton: String,
    val editPreferencesButton: String,
    val denyAllButton: String,
    val selectAllButton: String,
    val seeTrackersButton: String,
    val bannerTitle: String,
    val bannerDescription: String,
    val editPreferencesTitle: String,
    val editPreferencesDescription: String,
    val saveButton: String,
    val dataPurposesTitle: String,
    val technologiesUsedTitle: String,
    val dataCollectedTitle: String,
    val legalBasisTitle: String,
    val processingLocationTitle: String,
    val retentionPeriodTitle: String,
    val privacyPolicyTitle: String,
    val optOutTitle: String,
)
