/*
 * Moshi-mapped country data; the JSON key "suggest" is read into isSuggest.
 */
package de.fenrorel.lounge.entity.data;

import com.squareup.moshi.Json;

import java.util.Map;

public final class CountryResponse {
    public String preferedLocale;
    public int appDomainId;
    public Map<String, String> translatedCountryNames;
    @Json(name = "suggest")
    public boolean isSuggest;
}
