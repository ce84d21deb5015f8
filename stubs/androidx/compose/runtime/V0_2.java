// Stand-in for an obfuscated Compose runtime class: a composition local. Its factory gives the
// value read where no provider has set one.
package androidx.compose.runtime;

public class V0_2 {
    public final Object factory;

    public V0_2(Object factory) {
        this.factory = factory;
    }

    /** The value read where nothing is provided. */
    public Object defaultValue() {
        return Lambdas.invoke(factory);
    }
}
