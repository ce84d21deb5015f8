package app.rx;

import io.reactivex.functions.Consumer;
import app.push.MessengerTask;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Subscribes to the source with an observer chosen by type.
 */
public final class SingleOperator extends Single
{
    public final Single source;
    public final Consumer mapper;
    public final int type;

    public SingleOperator(Single source, Consumer mapper, int type)
    {
        super();
        this.type = type;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final SingleObserver observer)
    {
        // Type 0 subscribes through MessengerTask (the mapper sees the error); any other type
        // hands each success value to the mapper first, as RxJava's doOnSuccess does.
        switch (type)
        {
            default:
                source.doOnSuccess(mapper).subscribe(observer);
                return;
            case 0: {
                MessengerTask parent = new MessengerTask(this, observer);
                source.subscribe(parent);
                return;
            }
        }
    }
}
