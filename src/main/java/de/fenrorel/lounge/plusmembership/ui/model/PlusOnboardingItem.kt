/*
 * Defines the two onboarding pages of the Plus membership flow as enum constants. Each constant
 * bundles the string, image and background resource ids that OnboardingItem exposes, and
 * @Parcelize lets a page be passed in a Bundle.
 */
package de.fenrorel.lounge.plusmembership.ui.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize
import onboarding.OnboardingItem

@Parcelize
enum class PlusOnboardingItem(
    @StringRes override val title: Int,
    @DrawableRes override val imageResourceId: Int,
    @ColorRes @DrawableRes override val backgroundResourceId: Int,
    @StringRes override val firstBenefit: Int,
    @StringRes override val secondBenefit: Int,
) : OnboardingItem {
    LOUNGE_BENEFITS(
        R.string.plus_onboarding_lounge_benefits_title,
        R.drawable.plus_onboarding_lounge_benefits_img,
        R.color.decor_vivid_60,
        R.string.plus_onboarding_lounge_benefits_first,
        R.string.plus_onboarding_lounge_benefits_second,
    ),
    PLUS_BENEFITS(
        R.string.plus_onboarding_plus_benefits_title,
        R.drawable.plus_onboarding_plus_benefits_img,
        R.drawable.plus_membership_onboarding_benefit_background,
        R.string.plus_onboarding_plus_benefits_first,
        R.string.plus_onboarding_plus_benefits_second,
    ),
}
