/*
 * Unchecked exception whose message embeds the catalog, which may be null.
 */
package de.fenrorel.lounge.catalog.ui

import catalog.Catalog

class EmptyCatalogException(
    catalog: Catalog?
) : RuntimeException("Empty Catalog: $catalog")
