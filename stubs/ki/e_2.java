// Stand-in for an obfuscated library type: a function of one value (RxJava's Function).
package ki;

public interface e_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
