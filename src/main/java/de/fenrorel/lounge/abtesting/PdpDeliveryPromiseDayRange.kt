package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `pdp_delivery_promise_day_range` is its key. */
object PdpDeliveryPromiseDayRange : BooleanExperimentSpecs("pdp_delivery_promise_day_range", LegacyPdpDeliveryPromiseDayRange.instance, 14)
