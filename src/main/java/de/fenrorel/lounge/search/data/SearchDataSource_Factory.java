/*
 * Builds a new SearchDataSource on each get() call, passing it the search API, the
 * fashion-preference query map source and the filter-to-query converter taken from its three
 * fields.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider;
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter;

public final class SearchDataSource_Factory implements S9.d_2 {
    private S9.d_2 fashionPreferenceQueryMapProvider;
    private S9.d_2 filterQueryConverterProvider;
    private S9.d_2 searchApiProvider;

    @Override // S9.d_2
    public final Object get() {
        // Each cast must match what its field yields, or get() fails with ClassCastException.
        return new SearchDataSource((SearchApi) this.searchApiProvider.get(), (FashionPreferenceQueryMapProvider) this.fashionPreferenceQueryMapProvider.get(), (FilterUiModelToSearchQueryMapConverter) this.filterQueryConverterProvider.get());
    }
}
