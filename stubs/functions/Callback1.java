// Stand-in for an obfuscated library type: a function of 1 argument(s), the same as Kotlin's Function1.
package functions;

public interface Callback1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
