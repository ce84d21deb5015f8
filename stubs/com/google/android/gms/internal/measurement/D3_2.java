// Stand-in for an obfuscated measurement-library class (no registry serves it under this name):
// the supplier of the settings group that holds F3_2's setting.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class D3_2 {
    public static final Supplier<Object> b = () -> F3_2.class;

    private D3_2() {
    }
}
