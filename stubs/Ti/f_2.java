// Stand-in for a Kotlin function interface of 3 arguments under an obfuscated name (no registry
// serves it), whose call method the obfuscation named c.
package Ti;

public interface f_2 {
    Object c(Object p0, Object p1, Object p2);
}
