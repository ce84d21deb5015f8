// Stand-in for an obfuscated library class: a holder of up to four values in public fields, as
// its callers build it (two, three or four values) and read its fields b, c and d.
package com.google.android.gms.measurement.internal;

public class j {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public j(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public j(Object a, Object b, Object c) {
        this(a, b);
        this.c = c;
    }

    public j(Object a, Object b, Object c, Object d) {
        this(a, b, c);
        this.d = d;
    }
}
