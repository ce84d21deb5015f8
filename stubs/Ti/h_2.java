// Stand-in for a Kotlin function interface of 5 arguments under an obfuscated name (no registry
// serves it), whose call method the obfuscation named h.
package Ti;

public interface h_2 {
    Object h(Object p0, Object p1, Object p2, Object p3, Object p4);
}
