/*
 * Two benefit kinds, EARLY_ACCESS and EXCLUSIVE, whose entries are built once from values() and
 * returned by getEntries.
 */
package de.fenrorel.lounge.article.domain;

import pu.d0_2;

import enums.EnumEntries;

public enum ArticlePlusBenefitDomainModel$Type {
    EARLY_ACCESS,
    EXCLUSIVE;

    private static final EnumEntries<ArticlePlusBenefitDomainModel$Type> ENTRIES = d0_2.R(values());

    public static EnumEntries<ArticlePlusBenefitDomainModel$Type> getEntries() {
        return ENTRIES;
    }
}
