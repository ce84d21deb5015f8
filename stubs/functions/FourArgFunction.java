// Stand-in for an obfuscated library type: a function of 4 argument(s), the same as Kotlin's Function4.
package functions;

public interface FourArgFunction<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
