// Stand-in for an obfuscated measurement-library class (no registry serves it under this name):
// the settings holder that is loaded before a measurement setting is read.
package com.google.android.gms.measurement.internal;

public final class I_2 {
    public static final I_2 a = new I_2();

    private I_2() {
    }
}
