// Stand-in for an obfuscated class of an analytics SDK that no registry serves: one class whose
// int kind picks its role; callers build it with a kind and hold it (the application graph takes
// some as its modules).
package com.google.android.gms.measurement.internal;

public class D_2 {
    public final int a;

    public D_2(int kind) {
        this.a = kind;
    }
}
