// Stand-in for an obfuscated Compose runtime class: a reader of the slot table, the table of
// groups that a composition keeps. t is the group being read, v_3 its parent (negative for none)
// and b the table's group data; the stand-in composer keeps no source information in it.
package androidx.compose.runtime;

public class F0_2 {
    public int t;
    public int v_3 = -1;
    public Object b;

    /** Moves the reader by amount groups. */
    public void a(int amount) {
        t += amount;
    }

    /** The group index that anchor marks. */
    public int c(a_2 anchor) {
        return anchor.location;
    }

    /** The source information that groups hold for the group at index; none is kept. */
    public Object D(Object groups, int index) {
        return null;
    }
}
