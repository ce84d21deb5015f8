/*
 * Assembles a FilterConverter from six per-filter converters, for color, size, categories, price,
 * brand and material. Each one is pulled from its own provider on every get call. The constructor
 * stores the providers in the same order that FilterConverter takes the converters. Nothing is
 * cached, so every get yields a new FilterConverter around whatever the six providers return.
 */
package de.fenrorel.lounge.filters.data.converter;

import S9.d_2;

public final class FilterConverter_Factory implements d_2 {

    private d_2 colorFilterConverterProvider;

    private d_2 sizeFilterConverterProvider;

    private d_2 categoriesFilterConverterProvider;

    private d_2 priceFilterConverterProvider;

    private d_2 brandFilterConverterProvider;

    private d_2 materialFilterConverterProvider;

    public FilterConverter_Factory(
            d_2 colorFilterConverterProvider,
            d_2 sizeFilterConverterProvider,
            d_2 categoriesFilterConverterProvider,
            d_2 priceFilterConverterProvider,
            d_2 brandFilterConverterProvider,
            d_2 materialFilterConverterProvider) {
        this.colorFilterConverterProvider = colorFilterConverterProvider;
        this.sizeFilterConverterProvider = sizeFilterConverterProvider;
        this.categoriesFilterConverterProvider = categoriesFilterConverterProvider;
        this.priceFilterConverterProvider = priceFilterConverterProvider;
        this.brandFilterConverterProvider = brandFilterConverterProvider;
        this.materialFilterConverterProvider = materialFilterConverterProvider;
    }

    @Override
    public final Object get() {
        // The casts line up by position with FilterConverter's constructor. If two providers are
        // swapped, this call fails with ClassCastException, not the wiring.
        return new FilterConverter((ColorFilterConverter) colorFilterConverterProvider.get(),
                (SizeFilterConverter) sizeFilterConverterProvider.get(),
                (CategoriesFilterConverter) categoriesFilterConverterProvider.get(),
                (PriceFilterConverter) priceFilterConverterProvider.get(),
                (BrandFilterConverter) brandFilterConverterProvider.get(),
                (MaterialFilterConverter) materialFilterConverterProvider.get());
    }
}
