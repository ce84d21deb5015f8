// Stand-in for an obfuscated Compose runtime class: an anchor, which keeps the location of a group
// in the slot table while groups before it are inserted or removed.
package androidx.compose.runtime;

public class a_2 {
    public int location;

    public a_2(int location) {
        this.location = location;
    }
}
