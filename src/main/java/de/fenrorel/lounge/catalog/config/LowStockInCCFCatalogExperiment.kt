package de.fenrorel.lounge.catalog.config

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs

/** A/B test specs, read through AbTestController.resolveValue; `low_stock_in_ccf_catalog` is its key. */
object LowStockInCCFCatalogExperiment : BooleanExperimentSpecs("low_stock_in_ccf_catalog", LegacyLowStockInCCFCatalogExperiment.INSTANCE, 14)
