package de.fenrorel.lounge.catalog.config

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs

/** A/B test specs, read through AbTestController.resolveValue; `low_stock_in_regular_catalog` is its key. */
object LowStockInRegularCatalogExperiment : BooleanExperimentSpecs("low_stock_in_regular_catalog", LegacyLowStockInRegularCatalogExperiment.INSTANCE, 14)
