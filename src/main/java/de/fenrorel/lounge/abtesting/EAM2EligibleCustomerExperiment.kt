package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `eam2_eligible_customer` is its key. */
object EAM2EligibleCustomerExperiment : BooleanExperimentSpecs("eam2_eligible_customer", LegacyEAM2EligibleCustomerExperiment.instance, 14)
