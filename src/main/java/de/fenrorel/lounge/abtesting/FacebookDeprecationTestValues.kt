/*
 * Variants of the Facebook transition experiment, each reporting its own fixed string through
 * value().
 */
package de.fenrorel.lounge.abtesting

import experiments.ExperimentValue

enum class FacebookDeprecationTestValues(private val value: String) : ExperimentValue {
    Control("fb_transition_off"),
    Optional("fb_transition_optional"),
    Mandatory("fb_transition_mandatory");

    override fun value() = value
}
