// Stand-in for an obfuscated measurement-library class (no registry serves it under this name):
// the measurement settings that the project reads, each with its built-in value.
package com.google.android.gms.internal.measurement;

public final class S2_2 {
    public static final MeasurementFlag N = new MeasurementFlag("");
    public static final MeasurementFlag P = new MeasurementFlag(0L);
    public static final MeasurementFlag V = new MeasurementFlag(0L);
    public static final MeasurementFlag f0 = new MeasurementFlag(0L);
    public static final MeasurementFlag o0 = new MeasurementFlag(0L);

    private S2_2() {
    }
}
