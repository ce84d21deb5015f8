/*
 * Each constant ties one onboarding pager layout to its background drawable; the four are declared
 * in order from FIRST to FOURTH.
 */
package de.fenrorel.lounge.onboarding.ui

import de.fenrorel.lounge.R

enum class OnBoardingElements(val layoutId: Int, val imageId: Int) {
    FIRST(R.layout.onboarding_pager_first_item, R.drawable.onboarding_bg_1),
    SECOND(R.layout.onboarding_pager_second_item, R.drawable.onboarding_bg_2),
    THIRD(R.layout.onboarding_pager_third_item, R.drawable.onboarding_bg_3),
    FOURTH(R.layout.onboarding_pager_forth_item, R.drawable.onboarding_bg_4)
}
