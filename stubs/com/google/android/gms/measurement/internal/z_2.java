// Stand-in for an obfuscated class of an analytics SDK that no registry serves: one class whose
// int kind picks its role; callers build it with a kind and hold it (the application graph takes
// some as its modules).
package com.google.android.gms.measurement.internal;

public class z_2 {
    public final int a;

    /** The value that a kind is built over (kind 15 the catalog's formatter, kind 23 a sized cache); null otherwise. */
    public final Object b;

    public z_2(int kind) {
        this.a = kind;
        this.b = null;
    }

    public z_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }
}
