package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `remove_size_availability_in_catalog` is its key. */
object RemoveSizeAvailabilityInCatalogExperiment : BooleanExperimentSpecs("remove_size_availability_in_catalog", LegacyRemoveSizeAvailabilityInCatalogExperiment.instance, 14)
