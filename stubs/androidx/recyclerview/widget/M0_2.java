// Stand-in for an obfuscated library class that no registry serves: a full-span entry of a
// staggered grid's span lookup, of which callers read and shift the adapter position a.
package androidx.recyclerview.widget;

public class M0_2 {
    public int a;
}
