package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `show_size_advice_pdp_measurement` is its key. */
object ShowSizeAdvicePDPMeasurement : BooleanExperimentSpecs("show_size_advice_pdp_measurement", LegacyShowSizeAdvicePDPMeasurement.instance, 14)
