/*
 * Returns a fresh BrandFilterConverter on each get call, needing no dependencies.
 */
package de.fenrorel.lounge.filters.data.converter;

import S9.d_2;

public final class BrandFilterConverter_Factory implements d_2 {

    @Override
    public final Object get() {
        return new BrandFilterConverter();
    }
}
