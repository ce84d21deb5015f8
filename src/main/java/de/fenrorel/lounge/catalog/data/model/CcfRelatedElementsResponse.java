/*
 * Wraps the list of related elements in one response. The constructor accepts a list of any
 * CcfRelatedElement subtype and stores it under the wider element type.
 */
package de.fenrorel.lounge.catalog.data.model;

import androidx.annotation.Keep;

import java.util.List;

import com.squareup.moshi.JsonClass;

import pu.d0_2;

@JsonClass(generateAdapter = true)
@Keep
public final class CcfRelatedElementsResponse {
    public static final int $stable = 8;
    private final List<CcfRelatedElement> elements;

    public CcfRelatedElementsResponse(List<? extends CcfRelatedElement> elements) {
        d0_2.v("elements", elements);
        // The cast only widens the static type, so the same list object is kept.
        this.elements = (List<CcfRelatedElement>) elements;
    }

    public final List<CcfRelatedElement> getElements() {
        return this.elements;
    }
}
