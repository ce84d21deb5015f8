// Stand-in for an obfuscated measurement-library interface (no registry serves it under this
// name): a factory that makes a new pooled object.
package com.google.android.gms.measurement.internal;

public interface f_2 {
    Object f();
}
