// Stand-in for an obfuscated Compose runtime class: a value provided for a composition local
// (a is the local, b the value), as b_2.b provides it to the content.
package androidx.compose.runtime;

public class o0_2 {
    public final Object a;
    public final Object b;

    public o0_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
