/*
 * Fixed timing values: 300 for short and 400 for long durations, zero delay, and a frame interval
 * of 16.0.
 */
package app.layout.node;

import app.platform.AnimationTiming;

public final class DefaultAnimationTiming implements AnimationTiming {

    @Override
    public final long getShortDuration() {
        return 300L;
    }

    @Override
    public final long getLongDuration() {
        return 400L;
    }

    @Override
    public final long getDelay() {
        return 0L;
    }

    @Override
    public final float getFrameInterval() {
        return 16.0f;
    }
}
