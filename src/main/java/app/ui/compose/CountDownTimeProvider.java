/*
 * Supplies a value on demand in one of two modes fixed by the constructor. Mode 0 reads the
 * current time from a c0 and splits the span left until the stored end time into days, hours,
 * minutes and seconds as a RemainingTime. Mode 1 asks the stored provider to resolve the stored
 * long.
 */
package app.ui.compose;

import androidx.compose.runtime.c0;

import com.google.android.gms.internal.measurement.a2;

import countdown.RemainingTime;

import graphics.ValueProvider;
import graphics.ValueProviderImpl;

import kotlin.jvm.functions.Function0;
import kotlin.time.DurationUnit;

public final class CountDownTimeProvider implements Function0 {
    public final int mode;
    public final Object source;
    public final long time;

    @Override
    public final Object invoke() {
        long currentTime;
        long remaining;
        switch (this.mode) {
            case 0:
                currentTime = ((c0)this.source).e();
                long finTime = this.time;
                // An end time already in the past yields an all-zero RemainingTime instead of a
                // negative span.
                if(finTime < currentTime) {
                    return new RemainingTime(0, 0, 0, 0);
                } else {
                    int durationMarker = kotlin.time.a_2.d;
                    remaining = a2.S(finTime - currentTime, DurationUnit.MILLISECONDS);
                }
                // The order days, hours, minutes, seconds matters: each count is converted back
                // through a2.R and applied to remaining with a_2.f before the next, smaller unit
                // is read, so seconds come from what is left after minutes.
                int days = (int) kotlin.time.a_2.h(remaining, DurationUnit.DAYS);
                remaining = kotlin.time.a_2.f(remaining, a2.R(days, DurationUnit.DAYS));
                int hours = (int) kotlin.time.a_2.h(remaining, DurationUnit.HOURS);
                remaining = kotlin.time.a_2.f(remaining, a2.R(hours, DurationUnit.HOURS));
                int minutes = (int) kotlin.time.a_2.h(remaining, DurationUnit.MINUTES);
                int seconds = (int) kotlin.time.a_2.h(kotlin.time.a_2.f(remaining, a2.R(minutes, DurationUnit.MINUTES))
                                , DurationUnit.SECONDS);
                return new RemainingTime(days, hours, minutes, seconds);
            default:
                // Mode 1 needs the stored source to be a ValueProviderImpl, since it is cast to
                // that class before resolve is called with the stored time.
                return ((ValueProviderImpl)this.source).resolve(this.time);
        }
    }

    /**
     * Mode 0: time is the end instant that invoke compares with the current c0 reading.
     */
    public CountDownTimeProvider(long time, c0 sysTime) {
        this.mode = 0;
        this.time = time;
        this.source = sysTime;
    }

    /**
     * Mode 1: the long is kept as given and passed unchanged to resolve on each invoke.
     */
    public CountDownTimeProvider(ValueProvider source, long currentTime) {
        this.mode = 1;
        this.source = source;
        this.time = currentTime;
    }
}
