package de.fenrorel.lounge.solnomex.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import pu.d0_2;

@Keep
public enum TopHighlightBannerLinkType {
    @Json(name = "CAMPAIGN")
    Campaign,
    @Json(name = "TAB")
    CategoryTab,
    @Json(name = "URL")
    Url;

    private static final EnumEntries ENTRIES = d0_2.R(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
