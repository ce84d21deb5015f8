package app.rx;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Subscribes to the source with a mapping observer chosen by type.
 */
public final class SingleOperatorFactory extends Single
{
    public final Function mapper;

    public final Single source;

    public final int type;

    public SingleOperatorFactory(Single source, Function mapper, int type)
    {
        super();
        this.type = type;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public void subscribeActual(final SingleObserver observer)
    {
        // Type 0 flat-maps, type 1 maps values, and any other type uses ParcelableEnergyFilter.
        switch (type)
        {
            // Types 0 (flat-map) and the ParcelableEnergyFilter default are in SingleOperatorFactoryPending.java.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
            case 1:
                // MapObserver type 0 keeps the default toString, since only type 2 builds a field
                // list.
                MapObserver parent = new MapObserver(observer,0,mapper);
                source.subscribe(parent);
                return;
        }
    }
}
