package de.fenrorel.lounge.solnomex.data.model;

import androidx.annotation.Keep;

import y8.m_2;

@Keep
public enum TopHighlightBannerLinkTypeResponse {
    @m_2(name = "CAMPAIGN")
    Campaign,
    @m_2(name = "TAB")
    CategoryTab,
    @m_2(name = "URL")
    Url;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
