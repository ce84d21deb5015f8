// Stand-in for an obfuscated Compose runtime class: holds the value that the composer hands
// back for a slot that holds nothing yet ("Empty").
package androidx.compose.runtime;

public final class l_2 {
    public static final S_2 a = new S_2(0);

    private l_2() {
    }
}
