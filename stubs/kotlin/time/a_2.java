// Stand-in for an obfuscated copy of Kotlin's Duration helpers (a Duration is its raw long here):
// c its whole milliseconds, g the sum, f the difference, h its whole count of a unit; d is read
// only to load the class. Hands on to kotlin.time.Duration.
package kotlin.time;

import durations.DurationOpsKt;

public final class a_2 {
    public static final int d = 0;

    private a_2() {
    }

    public static long c(long duration) {
        return DurationOpsKt.wholeMillis(duration);
    }

    public static long g(long a, long b) {
        return DurationOpsKt.plus(a, b);
    }

    public static long f(long a, long b) {
        return DurationOpsKt.minus(a, b);
    }

    public static long h(long duration, DurationUnit unit) {
        return DurationOpsKt.toLong(duration, unit);
    }
}
