/*
 * Base measure policy whose four intrinsic size queries are final and always throw
 * IllegalStateException with the stored message. Subclasses can supply only measure itself.
 */
package app.layout.node;

import java.util.List;

import app.layout.measure.BoxMeasurePolicy;
import app.layout.measure.IntrinsicMeasureScope;

public abstract class UnsupportedMeasurePolicy implements BoxMeasurePolicy {

    public final String message;

    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int size) {
        // The scope, the list and the size are ignored, so every call fails in the same way
        // whatever it is asked.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int size) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int size) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int size) {
        throw new IllegalStateException(this.message.toString());
    }
}
