/*
 * A related element with no fields of its own; its constructor always passes the tag unknown to
 * its parent.
 */
package de.fenrorel.lounge.catalog.data.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep
public final class CcfRelatedElementsUnknownResponse extends CcfRelatedElement {
    public static final int $stable = 0;

    public CcfRelatedElementsUnknownResponse() {
        super("unknown");
    }
}
