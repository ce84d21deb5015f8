// Stand-in for an obfuscated library type: a function of two values (RxJava's BiFunction).
package ki;

public interface b_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
