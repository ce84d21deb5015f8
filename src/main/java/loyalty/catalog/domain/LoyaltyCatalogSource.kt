package loyalty.catalog.domain

interface LoyaltyCatalogSource {
    /**
     * The insertions this source adds to the category tab.
     */
    suspend fun loadCatalog(categoryTab: CategoryTab2): List<TabInsertion>
}
