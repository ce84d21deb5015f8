/*
 * Placeholder measure policy. Measuring always throws, and the inherited intrinsic queries throw
 * the message passed in.
 */
package app.layout.node;

import java.util.List;

import app.layout.measure.MeasureResult;
import app.layout.measure.MeasureScope;

public final class UnmeasuredMeasurePolicy extends UnsupportedMeasurePolicy {

    public UnmeasuredMeasurePolicy(String message) {
        super(message);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }
}
