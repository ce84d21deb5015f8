/*
 * Turns an A/B test variant string into a UaeM2Variant, with CONTROL given to ABCDExperimentSpecs.
 */
package de.fenrorel.lounge.authentication.config

import abtesting.assignment.Assignment

object UaeM2Experiment : ABCDExperimentSpecs<UaeM2Variant>(UaeM2Variant.CONTROL) {
    override fun resolve(assignment: Assignment, variant: String): UaeM2Variant =
        with(assignment as ABCDExperimentConfig) {
            when (variant) {
                control -> UaeM2Variant.CONTROL
                variantB -> UaeM2Variant.VARIANT_WITH_STARTING_PAGE
                variantC -> UaeM2Variant.FORCED_SSO_WITH_OLD_UAE_UI
                variantD -> UaeM2Variant.FORCED_SSO_WITH_NEW_UAE_UI
                else -> throw IllegalArgumentException("Unknown variant: $variant")
            }
        }
}
