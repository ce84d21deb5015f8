/*
 * Holds one shared constant: a default duration built from the value 1 in DurationUnit.DAYS.
 */
package app.cart4;

import com.google.android.gms.internal.measurement.a2;

import kotlin.time.DurationUnit;

public abstract class ArticleDefaults {
    public static final long defaultDuration = kotlin.time.a_2.c(a2.R(1, DurationUnit.DAYS));
}
