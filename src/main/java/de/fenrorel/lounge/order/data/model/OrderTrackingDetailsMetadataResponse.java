/*
 * Immutable Moshi model for tracking metadata that carries a single pickup location address, set
 * in the constructor and read through its getter.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep
public final class OrderTrackingDetailsMetadataResponse {

    public static final int $stable = 0;

    /**
     * Moshi maps this field to the JSON key pickup_location_address; the constructor stores
     * whatever it receives and does no null check.
     */
    @Json(name = "pickup_location_address")
    private final String pickupLocationAddress;

    public OrderTrackingDetailsMetadataResponse(String pickupLocationAddress) {
        this.pickupLocationAddress = pickupLocationAddress;
    }


    public final String getPickupLocationAddress() {
        return this.pickupLocationAddress;
    }
}
