package app.rx;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

// Types of SingleOperatorFactory that no file builds (the my-filter loaders build type 1, the map):
// moved text unchanged out of the build; each returns once a caller builds its type.
abstract class SingleOperatorFactoryPending
{
    public Function mapper;

    public Single source;

    public int type;

    public void subscribeActual(final SingleObserver observer)
    {
        switch (type)
        {
            default:
                ParcelableEnergyFilter parcelableEnergyFilter =
                        new ParcelableEnergyFilter(observer, mapper);
                source.subscribe(parcelableEnergyFilter);
                return;
            case 0: {
                SingleFlatMapObserverSimple single = new SingleFlatMapObserverSimple(observer, mapper);
                source.subscribe(single);
                return;
            }
        }
    }
}
