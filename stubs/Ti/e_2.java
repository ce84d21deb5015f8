// Stand-in for a Kotlin function interface under an obfuscated name (no registry serves it):
// the function type that the project's code implements and calls, joined to Kotlin's own
// function type so that lambdas and function values pass between the two.
package Ti;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
