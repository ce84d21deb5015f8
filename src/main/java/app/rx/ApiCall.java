package app.rx;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;

/**
 * The app's single-result call: the Retrofit services return it (adapter.ServiceCallAdapter makes
 * it from the HTTP call) and callers compose it like any Single. The factories below return
 * ApiCall where Single's own return a plain Single.
 */
public abstract class ApiCall<T> extends Single<T> {

    public static <T> ApiCall<T> from(final SingleSource<T> source) {
        if (source instanceof ApiCall) {
            return (ApiCall<T>) source;
        }
        return new ApiCall<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> ApiCall<T> just(T value) {
        return from(Single.just(value));
    }

    public static <T> ApiCall<T> error(Throwable error) {
        return from(Single.<T>error(error));
    }

    /** Same as just: the call succeeded with value. */
    public static <T> ApiCall<T> success(T value) {
        return just(value);
    }

    /** Same as error: the call failed with error. */
    public static <T> ApiCall<T> failure(Throwable error) {
        return error(error);
    }

    public static <T1, T2, R> ApiCall<R> zip(SingleSource<? extends T1> first, SingleSource<? extends T2> second,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return from(Single.zip(first, second, zipper));
    }
}
