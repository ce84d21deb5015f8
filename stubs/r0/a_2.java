// Stand-in for an obfuscated Compose UI class: materializes a modifier for the node that the
// composer stand-in r_2 records it on. The stand-in composes no modifier elements of its own
// (nothing is laid out or drawn), so the modifier is set as it is given.
package r0;

import androidx.compose.runtime.Composer;

public final class a_2 {
    private a_2() {
    }

    public static Object c(Composer composer, Object modifier) {
        return modifier;
    }
}
