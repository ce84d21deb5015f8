package app.itemonboarding

import androidx.core.os.bundleOf
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost

/** The reference-item onboarding sheet for an article, with its arguments under the keys the fragment reads. */
fun ItemOnboardingFragment.Companion.newInstance(
    onboardingKey: String,
    campaignId: String,
    configSku: String,
    source: ReferenceItemOnboardingHost,
    isSizeConflict: Boolean
): ItemOnboardingFragment = ItemOnboardingFragment().apply {
    arguments = bundleOf(
        "onboarding_key_item_key" to onboardingKey,
        "campaign_id_key" to campaignId,
        "config_sku_key" to configSku,
        "source_key" to source,
        "is_size_conflict" to isSizeConflict
    )
}
