package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `luxification_of_filters` is its key. */
object LuxificationOfFilters : BooleanExperimentSpecs("luxification_of_filters", 14)
