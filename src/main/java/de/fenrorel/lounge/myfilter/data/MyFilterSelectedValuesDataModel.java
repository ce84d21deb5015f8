/*
 * Moshi model holding the selected size values per metric, each list read from a JSON key spelled
 * like the matching MyFilterMetric constant.
 */
package de.fenrorel.lounge.myfilter.data;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MyFilterSelectedValuesDataModel {
    public static final int $stable = 8;

    @Json(name = "EU")
    private List<String> eu;

    @Json(name = "US")
    private List<String> us;

    @Json(name = "WAESCHE")
    private List<String> waesche;

    @Json(name = "SPECIAL")
    private List<String> special;

    @Json(name = "BRA")
    private List<String> bra;
    /**
     * Fixed at EU.toString(), which is "EU" since MyFilterMetric shows no override, on every
     * instance; the constructor never sets it.
     */
    private final String preferredMetric = MyFilterMetric.EU.toString();

    /**
     * Stores each list reference as passed, with no copy or null check, in the order eu, us,
     * waesche, special, bra.
     */
    public MyFilterSelectedValuesDataModel(List<String> eu, List<String> us, List<String> waesche, List<String> special, List<String> bra) {
        this.eu = eu;
        this.us = us;
        this.waesche = waesche;
        this.special = special;
        this.bra = bra;
    }

    public final List<String> getBra() {
        return this.bra;
    }

    public final List<String> getEu() {
        return this.eu;
    }

    public final List<String> getSpecial() {
        return this.special;
    }

    public final List<String> getUs() {
        return this.us;
    }

    public final List<String> getWaesche() {
        return this.waesche;
    }
}
