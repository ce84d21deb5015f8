/*
 * Declares two ways to open a catalog inside a tabbed host: from a URI, or from a campaign name.
 * In the second form, the defaults let callers give only the name and a named host.
 */
package de.fenrorel.lounge.catalog

import android.net.Uri

import de.fenrorel.lounge.ui.TabbedFragmentHost

interface CatalogNavigator {

    fun openCatalog(uri: Uri, host: TabbedFragmentHost)

    fun openCatalog(
            campaignName: String,
            gender: String? = null,
            showAll: Boolean = false,
            searchQuery: String? = null,
            isFromSearch: Boolean = false,
            host: TabbedFragmentHost
    )
}
