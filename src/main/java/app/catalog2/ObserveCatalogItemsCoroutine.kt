/*
 * Collects the catalog items, turned into a flow and passed through g0_2.m, with a mode-1
 * CatalogFragmentCollector.
 */
package app.catalog2

import app.support2.asCoroutineFlow
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import nj.g0_2

internal suspend fun CatalogFragment.observeCatalogItemsCoroutine() {
    g0_2.m(catalogItemsSource.catalogItems.asCoroutineFlow())
        .collect(CatalogFragmentCollector(this, 1))
}
