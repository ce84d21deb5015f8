/*
 * Declares only a public $stable constant, set to 0.
 */
package de.fenrorel.lounge.filters.data.converter;

public final class PriceFilterConverter {

    public final static int $stable = 0;
}
