// Stand-in for Kotlin's empty set under the decompiled name that the Java Moshi adapters pass as their annotations. Hands on to
// Kotlin's emptySet().
package stdlib;

import java.util.Set;

public final class EmptySet {
    @SuppressWarnings("rawtypes")
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySet() {
    }
}
