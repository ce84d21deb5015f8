package filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.filters2.CatalogFilterFragment
import de.fenrorel.lounge.catalog.ui.CatalogFragment

/**
 * The quick filters overview (experiment QuickFiltersOverview) of the catalog that shows it. It has no screen of its
 * own: it opens the catalog's filter sheet (CatalogFilterFragment, whose first page is the filter overview) over a
 * copy of the catalog's current selection, then leaves.
 */
class QuickFiltersFragment : Fragment() {
    fun V(manager: FragmentManager, tag: String) {
        manager.beginTransaction().add(this, tag).commit()
    }

    override fun onStart() {
        super.onStart()
        val catalog = requireParentFragment() as CatalogFragment
        CatalogFilterFragment.newInstance(catalog.catalogParams.campaignId, catalog.currentFilter().copy(), false, catalog.isBrandCatalog(), true, null)
            .show(parentFragmentManager, "filters")
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
