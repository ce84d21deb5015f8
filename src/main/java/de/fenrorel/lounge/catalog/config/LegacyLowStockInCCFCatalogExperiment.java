/*
 * Package-private singleton holding fixed BooleanExperiment values for the CCF catalog low-stock
 * test; it differs from LegacyLowStockInRegularCatalogExperiment only in its name, identifier and
 * two labels.
 */
package de.fenrorel.lounge.catalog.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyLowStockInCCFCatalogExperiment extends BooleanExperiment {

    public static final LegacyLowStockInCCFCatalogExperiment INSTANCE = new LegacyLowStockInCCFCatalogExperiment();

    private LegacyLowStockInCCFCatalogExperiment() {
        super(
            240,
            "Display Low Stock Label in CCF Catalog",
            "59cb17cc-eab7-4646-b4e1-98634db05f60",
            "control_onlyFewLeft_ccf_catalog",
            "variant_onlyFewLeft_ccf_catalog",
            false
        );
    }
}
