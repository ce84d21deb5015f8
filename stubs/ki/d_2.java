// Stand-in for an obfuscated library type: a consumer of one value (RxJava's Consumer).
package ki;

public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
}
