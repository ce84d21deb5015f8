// Stand-in for an obfuscated library type: a function of 5 argument(s), the same as Kotlin's Function5.
package functions;

public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
