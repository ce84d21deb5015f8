/*
 * Creates a new FilterUiModelToQueryMapConverter on each get call. It hands the converter the
 * FilterParametersBuilder that the provider given to the constructor returns at that moment.
 */
package de.fenrorel.lounge.filters.data;

import S9.d_2;

import de.fenrorel.lounge.catalog.data.FilterParametersBuilder;

public final class FilterUiModelToQueryMapConverter_Factory implements d_2 {

    private d_2 parametersBuilderProvider;

    public FilterUiModelToQueryMapConverter_Factory(d_2 parametersBuilderProvider) {
        this.parametersBuilderProvider = parametersBuilderProvider;
    }

    @Override
    public final Object get() {
        return new FilterUiModelToQueryMapConverter((FilterParametersBuilder) parametersBuilderProvider.get());
    }
}
