/*
 * Renders one tracker's consent details in the category_item layout and reports its on/off switch.
 * bind is the single public entry point: it sets the name and description, runs one helper per
 * optional section, then resets the switch. Each helper shows a title and text pair only when the
 * tracker has content for that section, and hides both otherwise. Four sections join list entries
 * with SEPARATOR, while the other four show a single value as is. Switch changes go to every
 * registered Listener together with the index passed to the latest bind call.
 */
package de.fenrorel.mobile.consent.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.fenrorel.mobile.consent.ObservableZView

class ServiceItemView(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : ObservableZView<ServiceItemView.Listener>() {

    private val name: TextView by zViewChild(R.id.serviceName)
    private val description: TextView by zViewChild(R.id.serviceDescription)

    private val dataPurposesTitle: TextView by zViewChild(R.id.serviceDataPurposesTitle)
    private val dataPurposesText: TextView by zViewChild(R.id.serviceDataPurposesText)

    private val technologiesUsedTitle: TextView by zViewChild(R.id.serviceTechnologiesUsedTitle)
    private val technologiesUsedText: TextView by zViewChild(R.id.serviceTechnologiesUsedText)

    private val dataCollectedTitle: TextView by zViewChild(R.id.serviceDataCollectedTitle)
    private val dataCollectedText: TextView by zViewChild(R.id.serviceDataCollectedText)

    private val legalBasisTitle: TextView by zViewChild(R.id.serviceLegalBasisTitle)
    private val legalBasisText: TextView by zViewChild(R.id.serviceLegalBasisText)

    private val locationOfProcessingTitle: TextView by zViewChild(R.id.serviceLocationOfProcessingTitle)
    private val locationOfProcessingText: TextView by zViewChild(R.id.serviceLocationOfProcessingText)

    private val retentionPeriodTitle: TextView by zViewChild(R.id.serviceRetentionPeriodTitle)
    private val retentionPeriodText: TextView by zViewChild(R.id.serviceRetentionPeriodText)

    private val privacyPolicyTitle: TextView by zViewChild(R.id.servicePrivacyPolicyTitle)
    private val privacyPolicyText: TextView by zViewChild(R.id.servicePrivacyPolicyText)

    private val optOutTitle: TextView by zViewChild(R.id.serviceOptOutTitle)
    private val optOutText: TextView by zViewChild(R.id.serviceOptOutText)

    private val toggle: SwitchCompat by zViewChild(R.id.serviceToggle)

    /**
     * attachToRoot is false, so the parent only supplies layout params and the view is not added
     * to it here.
     */
    init {
        rootView = layoutInflater.inflate(R.layout.category_item, parent, false)
    }

    /**
     * Both branches set visibility because bind can run again on the same view. After a tracker
     * with purposes, binding one with none must hide the pair again, and the reverse must show it.
     * Example: purposes Analytics and Ads become the text "Analytics, Ads".
     */
    private fun bindDataPurposes(tracker: TrackerUiState) {
        if (tracker.dataPurposes.isEmpty()) {
            dataPurposesTitle.visibility = View.GONE
            dataPurposesText.visibility = View.GONE
        } else {
            dataPurposesTitle.text = tracker.dataPurposesTitle
            dataPurposesText.text = tracker.dataPurposes.joinToString(SEPARATOR)
            dataPurposesTitle.visibility = View.VISIBLE
            dataPurposesText.visibility = View.VISIBLE
        }
    }

    private fun bindTechnologiesUsed(tracker: TrackerUiState) {
        if (tracker.technologiesUsed.isEmpty()) {
            technologiesUsedTitle.visibility = View.GONE
            technologiesUsedText.visibility = View.GONE
        } else {
            technologiesUsedTitle.text = tracker.technologiesUsedTitle
            technologiesUsedText.text = tracker.technologiesUsed.joinToString(SEPARATOR)
            technologiesUsedTitle.visibility = View.VISIBLE
            technologiesUsedText.visibility = View.VISIBLE
        }
    }

    private fun bindDataCollected(tracker: TrackerUiState) {
        if (tracker.dataCollected.isEmpty()) {
            dataCollectedTitle.visibility = View.GONE
            dataCollectedText.visibility = View.GONE
        } else {
            dataCollectedTitle.text = tracker.dataCollectedTitle
            dataCollectedText.text = tracker.dataCollected.joinToString(SEPARATOR)
            dataCollectedTitle.visibility = View.VISIBLE
            dataCollectedText.visibility = View.VISIBLE
        }
    }

    private fun bindLegalBasis(tracker: TrackerUiState) {
        if (tracker.legalBasis.isEmpty()) {
            legalBasisTitle.visibility = View.GONE
            legalBasisText.visibility = View.GONE
        } else {
            legalBasisTitle.text = tracker.legalBasisTitle
            legalBasisText.text = tracker.legalBasis.joinToString(SEPARATOR)
            legalBasisTitle.visibility = View.VISIBLE
            legalBasisText.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the list sections above, the processing location is a single value shown without
     * joining, and an empty one hides the pair.
     */
    private fun bindLocationOfProcessing(tracker: TrackerUiState) {
        if (tracker.processingLocation.isEmpty()) {
            locationOfProcessingTitle.visibility = View.GONE
            locationOfProcessingText.visibility = View.GONE
        } else {
            locationOfProcessingTitle.text = tracker.processingLocationTitle
            locationOfProcessingText.text = tracker.processingLocation
            locationOfProcessingTitle.visibility = View.VISIBLE
            locationOfProcessingText.visibility = View.VISIBLE
        }
    }

    private fun bindRetentionPeriod(tracker: TrackerUiState) {
        if (tracker.retentionPeriodDescription.isEmpty()) {
            retentionPeriodTitle.visibility = View.GONE
            retentionPeriodText.visibility = View.GONE
        } else {
            retentionPeriodTitle.text = tracker.retentionPeriodTitle
            retentionPeriodText.text = tracker.retentionPeriodDescription
            retentionPeriodTitle.visibility = View.VISIBLE
            retentionPeriodText.visibility = View.VISIBLE
        }
    }

    private fun bindPrivacyPolicy(tracker: TrackerUiState) {
        if (tracker.privacyPolicy.isEmpty()) {
            privacyPolicyTitle.visibility = View.GONE
            privacyPolicyText.visibility = View.GONE
        } else {
            privacyPolicyTitle.text = tracker.privacyPolicyTitle
            privacyPolicyText.text = tracker.privacyPolicy
            privacyPolicyTitle.visibility = View.VISIBLE
            privacyPolicyText.visibility = View.VISIBLE
        }
    }

    private fun bindOptOut(tracker: TrackerUiState) {
        if (tracker.optOut.isEmpty()) {
            optOutTitle.visibility = View.GONE
            optOutText.visibility = View.GONE
        } else {
            optOutTitle.text = tracker.optOutTitle
            optOutText.text = tracker.optOut
            optOutTitle.visibility = View.VISIBLE
            optOutText.visibility = View.VISIBLE
        }
    }

    /**
     * Rebinds every part of the view, so one instance can be reused for another tracker. index is
     * used only inside the switch listener, and enabled alone decides the checked state.
     */
    fun bind(index: Int, trackerUiState: TrackerUiState, enabled: Boolean) {
        name.text = trackerUiState.name
        description.text = trackerUiState.description
        bindDataPurposes(trackerUiState)
        bindTechnologiesUsed(trackerUiState)
        bindDataCollected(trackerUiState)
        bindLegalBasis(trackerUiState)
        bindLocationOfProcessing(trackerUiState)
        bindRetentionPeriod(trackerUiState)
        bindPrivacyPolicy(trackerUiState)
        bindOptOut(trackerUiState)
        // The switch is always made visible. With isToggleable false it still shows the enabled
        // state, but the user cannot flip it.
        toggle.visibility = View.VISIBLE
        toggle.isEnabled = trackerUiState.isToggleable
        // Detaching the old listener before setting isChecked stops this programmatic change from
        // firing toggleSwitched. That includes the previous bind's listener with its old index.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = enabled
        // The lambda captures this call's index, so a report such as toggleSwitched(true, 3)
        // always names the position from the latest bind.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            listeners.forEach { it.toggleSwitched(isChecked, index) }
        }
    }

    interface Listener {

        fun toggleSwitched(enabled: Boolean, index: Int)
    }

    companion object {

        /**
         * Placed between list entries by the four list sections; a list with one entry gets no
         * separator.
         */
        const val SEPARATOR = ", "
    }
}
