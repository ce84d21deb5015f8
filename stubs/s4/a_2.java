// Stand-in for an obfuscated Glide class: the base of request options, with the option flags (a),
// whether transformations are allowed (k) and whether a scale transformation was chosen (q).
package s4;

public abstract class a_2<T> implements Cloneable {
    public int a;
    public boolean k = true;
    public boolean q;

    /** Whether flag is set in flags. */
    public static boolean h(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
