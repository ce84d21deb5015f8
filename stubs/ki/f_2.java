// Stand-in for an obfuscated library type: a predicate (RxJava's Predicate).
package ki;

public interface f_2<T> extends io.reactivex.functions.Predicate<T> {
}
