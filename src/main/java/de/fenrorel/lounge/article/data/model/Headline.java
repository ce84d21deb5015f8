package de.fenrorel.lounge.article.data.model;

import app.support2.a_2;

import y8.m_2;

public enum Headline {

    /**
     * The name strings do not always match the constant names. For example, DELIVERY_SCOPE carries
     * "scope_of_delivery".
     */
    @m_2(name = "details")
    DETAILS,

    @m_2(name = "care")
    CARE,

    @m_2(name = "scope_of_delivery")
    DELIVERY_SCOPE,

    @m_2(name = "material")
    MATERIAL,

    @m_2(name = "measures")
    MEASURES,

    @m_2(name = "award")
    AWARD,

    @m_2(name = "tech_details")
    TECH_DETAILS,

    @m_2(name = "warranty")
    WARRANTY,

    @m_2(name = "safety")
    SAFETY;

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }
}
