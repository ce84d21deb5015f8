// Stand-in for an obfuscated library type: a function of 0 argument(s), the same as Kotlin's Function0.
package function;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
