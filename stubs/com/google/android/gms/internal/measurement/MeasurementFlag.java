// Stand-in for the measurement library's setting type (no registry serves the obfuscated
// library): one setting with its built-in value; b() reads it. This app has no remote source for
// these settings, so each reads its built-in value.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    private final Object value;

    public MeasurementFlag(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
