/*
 * Holds one shared factory instance, created when this holder class is first initialized.
 */
package de.fenrorel.lounge.search.data.converter;

final class FilterUiModelToSearchQueryMapConverter_Factory$InstanceHolder {
    static final FilterUiModelToSearchQueryMapConverterFactory INSTANCE = new FilterUiModelToSearchQueryMapConverterFactory();
}
