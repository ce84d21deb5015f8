/*
 * Three address type strings kept as constants. PACKSTATION is all upper case, while the other two
 * are camel case.
 */
package de.fenrorel.lounge.useraccount.data;

public final class AddressRequestParamsKt {
    public static final String GENERIC_ADDRESS_TYPE = "GenericAddress";
    public static final String PACKSTATION_TYPE = "PACKSTATION";
    public static final String PICKUP_POINT_ADDRESS_TYPE = "PickupPointAddress";
}
