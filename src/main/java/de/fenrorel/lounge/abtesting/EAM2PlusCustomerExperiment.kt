package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `eam2_plus_customer` is its key. */
object EAM2PlusCustomerExperiment : BooleanExperimentSpecs("eam2_plus_customer", LegacyEAM2PlusCustomerExperiment.instance, 14)
