// Stand-in for an obfuscated measurement-library interface (no registry serves it under this
// name): supplies the current value of one measurement setting.
package com.google.android.gms.measurement.internal;

public interface v_2 {
    Object zza();
}
