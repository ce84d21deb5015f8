package loyalty.catalog.domain;

public interface LoyaltyCatalogSource {
    /**
     * Returns Object so the call can complete later through continuation.
     */
    Object loadCatalog(CategoryTab2 categoryTab, Ki.d_2 continuation);
}
