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
            default:
                ParcelableEnergyFilter parcelableEnergyFilter =
                        new ParcelableEnergyFilter(observer, mapper);
                source.subscribe(parcelableEnergyFilter);
                return;
            case 1:
                // MapObserver type 0 keeps the default toString, since only type 2 builds a field
                // list.
                MapObserver parent = new MapObserver(observer,0,mapper);
                source.subscribe(parent);
                return;
            case 0: {
                SingleFlatMapObserverSimple single = new SingleFlatMapObserverSimple(observer, mapper);
                source.subscribe(single);
                return;
            }
        }
    }
}
