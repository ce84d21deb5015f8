@file:JvmName("PlusBenefits")

package de.fenrorel.lounge.solnomex.data.model

/** The benefit is early access, whether still active or expired; false without a benefit. */
fun PlusBenefitResponse.Companion.isEarlyAccess(benefit: PlusBenefitResponse?): Boolean =
    benefit?.type == PlusBenefitResponse.Type.EARLY_ACCESS

/** The benefit is early access and still active. */
fun PlusBenefitResponse.Companion.isEarlyAccessActive(benefit: PlusBenefitResponse?): Boolean =
    EarlyAccessBenefitChecker.isEarlyAccessActive(benefit)
