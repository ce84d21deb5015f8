/*
 * Package-private singleton mirroring LegacyLowStockInCCFCatalogExperiment, with the same 240 and
 * false but its own name, identifier string, and control and variant labels ending in "_catalog".
 */
package de.fenrorel.lounge.catalog.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyLowStockInRegularCatalogExperiment extends BooleanExperiment {

    public static final LegacyLowStockInRegularCatalogExperiment INSTANCE = new LegacyLowStockInRegularCatalogExperiment();

    private LegacyLowStockInRegularCatalogExperiment() {
        super(
            240,
            "Display Low Stock Label in Regular Catalog",
            "7b63c10b-a2b8-4bd7-8b59-148f7353e9a9",
            "control_onlyFewLeft_catalog",
            "variant_onlyFewLeft_catalog",
            false
        );
    }
}
