/*
 * Creates a CategoriesFilterConverter on each get call. It casts the results of four providers to
 * ResourceText, CategoryFilterKt, Watchdog and FeatureConfigService and passes them in that order.
 */
package de.fenrorel.lounge.filters.data.converter;

import S9.d_2;

import app.resources2.ResourceText;

import app.category.CategoryFilterKt;

import app.featureconfig.FeatureConfigService;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public final class CategoriesFilterConverter_Factory implements d_2 {

    private d_2 resourceProvider;

    private d_2 categoriesFilterTreeProcessorProvider;

    private d_2 watchdogProvider;

    private d_2 featureConfigServiceProvider;

    @Override
    public final Object get() {
        // Argument order must match CategoriesFilterConverter's constructor. Each provider is
        // queried anew on each call, so no converter is cached.
        return new CategoriesFilterConverter((ResourceText) resourceProvider.get(),
                (CategoryFilterKt) categoriesFilterTreeProcessorProvider.get(),
                (Watchdog) watchdogProvider.get(),
                (FeatureConfigService) featureConfigServiceProvider.get());
    }
}
