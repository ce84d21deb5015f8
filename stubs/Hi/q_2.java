// Stand-in for an obfuscated Kotlin standard-library class: the collection functions that the
// project calls, handed on to kotlin.collections.
package Hi;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    /** The first element, or null when there is none. */
    public static Object s0(Iterable<?> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** The first element; NoSuchElementException when there is none. */
    public static Object k0(Iterable<?> items) {
        return CollectionsKt.first(items);
    }

    /** All but the first count elements. */
    public static List<?> f0(Iterable<?> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    /** The elements of items followed by those of more. */
    public static List<?> w0(Iterable<?> items, Collection<?> more) {
        return CollectionsKt.plus((Iterable<Object>) items, (Iterable<Object>) more);
    }
}
