// Stand-in for an obfuscated library type: a function of 2 argument(s), the same as Kotlin's Function2.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
