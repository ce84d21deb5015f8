package de.fenrorel.lounge.article.data.model;

import app.support2.a_2;

import y8.m_2;

public enum FilterType {

    /**
     * Each constant carries its own name string; renaming the constant leaves that string
     * unchanged.
     */
    @m_2(name = "same_category")
    Category,

    @m_2(name = "same_color")
    Color;

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

}
