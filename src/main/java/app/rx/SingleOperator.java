package app.rx;

import io.reactivex.functions.Consumer;
import app.push.MessengerTask;
import app.operators.OperatorObserver;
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
        // Type 0 subscribes through MessengerTask and any other type through OperatorObserver.
        // Both receive this operator rather than the mapper alone.
        switch (type)
        {
            default:
                OperatorObserver sub = new OperatorObserver(this, observer);
                source.subscribe(sub);
                return;
            case 0: {
                MessengerTask parent = new MessengerTask(this, observer);
                source.subscribe(parent);
                return;
            }
        }
    }
}
