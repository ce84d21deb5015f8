/*
 * Builds the loyalty onboarding content from string resources: a header, three bullet lines and a
 * button label, each resolved through the injected resource provider whenever createOnboardingData
 * runs.
 */
package de.fenrorel.lounge.loyalty.ui.onboarding.data

import de.fenrorel.lounge.loyalty.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import model.LoyaltyOnboardingData
import resources.ResourceProvider

class OnboardingDataFactory(
    private val resourceProvider: ResourceProvider,
) {

    fun createOnboardingData(): ImmutableList<LoyaltyOnboardingData> {
        // The outer list always has exactly one entry, and the bullets keep the order 1, 2, 3 as
        // written here.
        return persistentListOf(
            LoyaltyOnboardingData(
                introMessage = resourceProvider.getString(R.string.loyalty_onboarding_header),
                processDetails = persistentListOf(
                    resourceProvider.getString(R.string.loyalty_onboarding_bullet_1),
                    resourceProvider.getString(R.string.loyalty_onboarding_bullet_2),
                    resourceProvider.getString(R.string.loyalty_onboarding_bullet_3),
                ),
                button = resourceProvider.getString(R.string.loyalty_onboarding_button_text),
            ),
        )
    }
}
