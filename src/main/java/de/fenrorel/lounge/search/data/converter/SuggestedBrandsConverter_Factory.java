/*
 * Builds a new SuggestedBrandsConverter on each get() call from the image utilities its single
 * field yields.
 */
package de.fenrorel.lounge.search.data.converter;

import S9.d_2;

import app.catalog.ArticleImageUtils;

public final class SuggestedBrandsConverter_Factory implements d_2 {
    private d_2 articleImageUrlConverterProvider;

    /**
     * Stores the dependency source given at construction; get() reads it on every call.
     */
    public SuggestedBrandsConverter_Factory(d_2 articleImageUrlConverterProvider) {
        this.articleImageUrlConverterProvider = articleImageUrlConverterProvider;
    }

    @Override // S9.d_2
    public final Object get() {
        return new SuggestedBrandsConverter((ArticleImageUtils) this.articleImageUrlConverterProvider.get());
    }
}
