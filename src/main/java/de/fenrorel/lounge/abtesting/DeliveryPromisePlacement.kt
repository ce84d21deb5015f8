package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `delivery_promise_placement` is its key. */
object DeliveryPromisePlacement : BooleanExperimentSpecs("delivery_promise_placement", LegacyDeliveryPromisePlacement.instance, 14)
