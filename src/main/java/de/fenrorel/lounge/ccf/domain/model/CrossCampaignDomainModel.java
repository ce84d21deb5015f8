/*
 * Immutable holder for a cross-campaign entry's id, name and optional sort position.
 */
package de.fenrorel.lounge.ccf.domain.model;

import androidx.annotation.Keep;

@Keep
public final class CrossCampaignDomainModel {
    private final int id;
    private final String name;
    /**
     * Boxed, so unlike id it may be null; unboxing it without a null check throws
     * NullPointerException.
     */
    private final Integer sortId;

    public CrossCampaignDomainModel(int id, String name, Integer sortId) {
        this.id = id;
        this.name = name;
        this.sortId = sortId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSortId() {
        return this.sortId;
    }
}
