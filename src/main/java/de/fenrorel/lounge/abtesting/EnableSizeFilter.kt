package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `enable_sizes_filter` is its key. */
object EnableSizeFilter : BooleanExperimentSpecs("enable_sizes_filter", LegacyEnableSizeFilter.instance, 14)
