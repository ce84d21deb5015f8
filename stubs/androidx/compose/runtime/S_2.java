// Stand-in for an obfuscated Compose runtime class (no registry serves this name): the marker
// objects of the runtime, namely the composer's "empty slot" value and the mutation policies
// that decide whether a state write changed the value. Nothing is drawn.
package androidx.compose.runtime;

import java.util.Objects;

public final class S_2 {
    /** A policy under which every write counts as a change. */
    public static final S_2 c = new S_2(1);
    /** The structural policy: a write counts as a change unless the values are equal. */
    public static final S_2 d = new S_2(2);

    public final int kind;

    public S_2(int kind) {
        this.kind = kind;
    }

    /** Whether a and b count as the same value under this policy. */
    public boolean a(Object a, Object b) {
        switch (kind) {
            case 1:
                return false;
            case 2:
                return Objects.equals(a, b);
            default:
                return a == b;
        }
    }

    @Override
    public String toString() {
        return kind == 0 ? "Empty" : kind == 1 ? "NeverEqualPolicy" : kind == 2 ? "StructuralEqualityPolicy" : "ReferentialEqualityPolicy";
    }
}
