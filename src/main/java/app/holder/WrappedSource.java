/*
 * ApiEndpointSelector that holds a TaggedHolder as its delegate and declares no methods of its
 * own.
 */
package app.holder;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class WrappedSource implements ApiEndpointSelector {
    public final TaggedHolder delegate;

    public WrappedSource(TaggedHolder holder) {
        this.delegate = holder;
    }
}
