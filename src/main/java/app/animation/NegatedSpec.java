/*
 * Plays a wrapped VectorSpec backwards and negates its values. At play time t it asks the delegate
 * for time totalDurationNanos − t, with the initial and target values swapped, then flips the sign
 * of every component. The duration is fixed at construction and does not depend on the vectors
 * passed in.
 */
package app.animation;

import motion.MotionVector;
import motion.MotionVector1D;
import motion.MotionVector2D;
import motion.MotionVector3D;
import motion.MotionVector4D;
import motion.VectorSpec;

public final class NegatedSpec implements VectorSpec {
    public final VectorSpec delegate;
    public final long totalDurationNanos;

    public NegatedSpec(VectorSpec vectorSpec, long durationNanos) {
        this.delegate = vectorSpec;
        this.totalDurationNanos = durationNanos;
    }

    @Override
    public final long getDurationNanos(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return this.totalDurationNanos;
    }

    @Override
    public final MotionVector getValueFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        // For a total of 1000 and a play time of 200, the delegate is sampled at 800. Play times
        // past the total give a negative delegate time.
        long reversedTime = this.totalDurationNanos - playTimeNanos;
        // targetValue and initialValue are swapped in this call, so the delegate runs from the
        // target towards the initial value.
        MotionVector value = this.delegate.getValueFromNanos(reversedTime, targetValue, initialValue, initialVelocity);
        if (value instanceof MotionVector1D) {
            return new MotionVector1D(((MotionVector1D) value).v1 * -1);
        }
        if (value instanceof MotionVector2D) {
            MotionVector2D vector2 = (MotionVector2D) value;
            return new MotionVector2D(vector2.v1 * -1, vector2.v2 * -1);
        }
        if (value instanceof MotionVector3D) {
            MotionVector3D vector3 = (MotionVector3D) value;
            return new MotionVector3D(vector3.v1 * -1, vector3.v2 * -1, vector3.v3 * -1);
        }
        // Only the four vector classes handled here are accepted; any other MotionVector subtype
        // throws.
        if (!(value instanceof MotionVector4D)) {
            throw new RuntimeException("Unknown AnimationVector: " + value);
        }
        MotionVector4D vector4 = (MotionVector4D) value;
        return new MotionVector4D(vector4.v1 * -1, vector4.v2 * -1, vector4.v3 * -1, vector4.v4 * -1);
    }

    @Override
    public final MotionVector getVelocityFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        long reversedTime = this.totalDurationNanos - playTimeNanos;
        // Velocity uses the same reversed time and swapped endpoints, and is returned as the
        // delegate gives it.
        return this.delegate.getVelocityFromNanos(reversedTime, targetValue, initialValue, initialVelocity);
    }
}
