/*
 * Base for address request parameters. Each subclass passes a type string, which is stored
 * privately with no getter here.
 */
package de.fenrorel.lounge.useraccount.data;

public abstract class AddressRequestParams {
    public static final int $stable = 0;
    private final String type;

    public AddressRequestParams(String type) {
        this.type = type;
    }
}
