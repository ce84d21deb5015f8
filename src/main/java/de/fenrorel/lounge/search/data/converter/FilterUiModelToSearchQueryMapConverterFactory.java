/*
 * Returns a fresh converter on each get() call; the converter needs no dependencies.
 */
package de.fenrorel.lounge.search.data.converter;

import S9.d_2;

public final class FilterUiModelToSearchQueryMapConverterFactory implements d_2 {
    @Override // S9.d_2
    public final Object get() {
        return new FilterUiModelToSearchQueryMapConverter();
    }
}
