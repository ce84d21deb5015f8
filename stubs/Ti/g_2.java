// Stand-in for a Kotlin function interface of 4 arguments under an obfuscated name (no registry
// serves it), whose call method the obfuscation named g.
package Ti;

public interface g_2 {
    Object g(Object p0, Object p1, Object p2, Object p3);
}
