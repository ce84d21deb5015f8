/*
 * Price constants: CENTS_IN_UNIT is 100 and the private PRICE_SEPARATOR is "-".
 */
package de.fenrorel.lounge.filters.data.converter;

public final class PriceFilterConverterKt {

    public static final int CENTS_IN_UNIT = 100;
    private static final String PRICE_SEPARATOR = "-";
}
