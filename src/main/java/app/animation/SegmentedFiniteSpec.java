/*
 * Chains several VectorSpecs in time. Each segment pairs a start time with a spec, and findSegment
 * picks the segment for a given play time. Value and velocity are taken from that spec at the time
 * elapsed since its start. Total duration is the last segment's start plus that segment's own
 * duration, so the list order decides which segment counts as last.
 */
package app.animation;

import collections.ListHelpers;

import java.util.ArrayList;
import java.util.ListIterator;

import motion.MotionVector;
import motion.VectorSpec;

public final class SegmentedFiniteSpec implements VectorSpec {
    // Pairs of a start time in nanos and the spec that runs from it.
    public final ArrayList segments;

    public SegmentedFiniteSpec(ArrayList arrayList) {
        this.segments = arrayList;
    }

    @Override
    public final long getDurationNanos(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        kotlin.f_2 lastSegment = (kotlin.f_2) ListHelpers.last(this.segments);
        long longValue = ((Number) lastSegment.a).longValue();
        // For a last segment starting at 300 whose spec lasts 200, the duration is 500.
        return ((VectorSpec) lastSegment.b).getDurationNanos(initialValue, targetValue, initialVelocity) + longValue;
    }

    @Override
    public final MotionVector getValueFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        kotlin.f_2 findSegment = findSegment(playTimeNanos);
        long longValue = ((Number) findSegment.a).longValue();
        // Local time is the play time minus the segment start. With segments at 0 and 300, a play
        // time of 350 samples the second spec at 50.
        return ((VectorSpec) findSegment.b).getValueFromNanos(playTimeNanos - longValue, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final MotionVector getVelocityFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        kotlin.f_2 findSegment = findSegment(playTimeNanos);
        long longValue = ((Number) findSegment.a).longValue();
        return ((VectorSpec) findSegment.b).getVelocityFromNanos(playTimeNanos - longValue, initialValue, targetValue, initialVelocity);
    }

    // Last segment starting at or before the given time, else the first one.
    public final kotlin.f_2 findSegment(long playTimeNanos) {
        ArrayList arrayList = this.segments;
        // Iteration starts past the end, so the first previous() returns the last segment.
        ListIterator listIterator = arrayList.listIterator(arrayList.size());
        Object segment;
        do {
            if (!listIterator.hasPrevious()) {
                segment = null;
                break;
            }
            segment = listIterator.previous();
        } while (((Number) ((kotlin.f_2) segment).a).longValue() > playTimeNanos);
        kotlin.f_2 found = (kotlin.f_2) segment;
        // A play time before every start, such as −10 with the first start at 0, falls back to the
        // first segment. That segment then gets a negative local time.
        return found == null ? (kotlin.f_2) ListHelpers.first(arrayList) : found;
    }
}
