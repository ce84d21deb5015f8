// Stand-in for an obfuscated Kotlin standard-library class: the map functions that the project
// calls, handed on to kotlin.collections.
package Hi;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class F_2 {
    private F_2() {
    }

    /** A map of the pairs, in their order; a later pair replaces an earlier one's value. */
    public static <K, V> Map<K, V> K(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
