// Stand-in for an obfuscated measurement-library class (no registry serves it under this name): a
// settings group with one yes/no setting, off by default.
package com.google.android.gms.internal.measurement;

public final class F3_2 {
    public static final MeasurementFlag c = new MeasurementFlag(false);

    private F3_2() {
    }
}
