/*
 * Atomic slot for the latest attribution object; it starts as null.
 */
package app.attribution;

import java.util.concurrent.atomic.AtomicReference;

public final class AttributionHolder
{
    public final AtomicReference attribution = new AtomicReference(null);
}
