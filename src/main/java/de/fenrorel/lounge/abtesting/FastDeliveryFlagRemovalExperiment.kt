package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `fast_delivery_flag_removal` is its key. */
object FastDeliveryFlagRemovalExperiment : BooleanExperimentSpecs("fast_delivery_flag_removal", LegacyFastDeliveryFlagRemovalExperiment.instance, 14)
