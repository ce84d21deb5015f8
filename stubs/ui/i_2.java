// Stand-in for an obfuscated RxJava 2 operator class (the shrinker merged several Single operators
// into one, the int picking which): 0 flat-maps the value to the Single the mapper returns, 1 maps
// the value, 2 resumes after an error with the Single the mapper returns for it. Hands on to
// RxJava's own operators.
package ui;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class i_2 extends Single<Object> {
    private final SingleSource source;
    private final Function mapper;
    private final int kind;

    public i_2(SingleSource source, Function mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> upstream = Single.wrap(source);
        Single<Object> result;
        switch (kind) {
            case 0:
                result = upstream.flatMap(value -> (SingleSource<Object>) mapper.apply(value));
                break;
            case 1:
                result = upstream.map(value -> mapper.apply(value));
                break;
            default:
                result = upstream.onErrorResumeNext(error -> (SingleSource<Object>) mapper.apply(error));
                break;
        }
        result.subscribe(observer);
    }
}
