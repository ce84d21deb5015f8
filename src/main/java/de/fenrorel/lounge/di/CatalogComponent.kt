/*
 * Groups members injection for the catalog screens, their sort dialogs, and the filter and
 * my-filter screens into one component that draws shared services from a CoreComponent.
 */
package de.fenrorel.lounge.di

import de.fenrorel.lounge.catalog.ui.CatalogActivity
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.SortDialogFragment
import de.fenrorel.lounge.catalog.ui.SortDialogTabletFragment
import de.fenrorel.lounge.filters.ui.CategoriesFilterFragment
import de.fenrorel.lounge.filters.ui.ColorFilterFragment
import de.fenrorel.lounge.filters.ui.FilterActivity
import de.fenrorel.lounge.filters.ui.FilterOverviewFragment
import de.fenrorel.lounge.filters.ui.PriceFilterFragment
import de.fenrorel.lounge.filters.ui.SizeFilterFragment
import de.fenrorel.lounge.myfilter.ui.MyFilterFragment

interface CatalogComponent {

    /**
     * Implements ComponentBuilder so it can be passed with CatalogComponent::class.java to
     * CoreComponentProvider.getComponent. Each buildComponent call creates a new component from
     * the stored CoreComponent through the DaggerCatalogComponent builder.
     */
    class CatalogComponentBuilder(private val coreComponent: CoreComponent) : ComponentBuilder<CatalogComponent> {
        override fun buildComponent(): CatalogComponent = DaggerCatalogComponent.builder()
            .coreComponent(coreComponent)
            .build()
    }

    fun inject(activity: CatalogActivity)

    fun inject(fragment: CatalogFragment)

    fun inject(fragment: SortDialogFragment)

    fun inject(fragment: SortDialogTabletFragment)

    fun inject(fragment: CategoriesFilterFragment)

    fun inject(fragment: ColorFilterFragment)

    fun inject(activity: FilterActivity)

    fun inject(fragment: FilterOverviewFragment)

    fun inject(fragment: PriceFilterFragment)

    fun inject(fragment: SizeFilterFragment)

    fun inject(fragment: MyFilterFragment)
}
