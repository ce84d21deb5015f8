// Stand-in for an obfuscated measurement-library class (no registry serves it under this name):
// the supplier of the measurement settings group, read before one of its settings (S2_2).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class Q2_2 {
    public static final Supplier<Object> b = () -> S2_2.class;

    private Q2_2() {
    }
}
