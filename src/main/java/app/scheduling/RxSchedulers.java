package app.scheduling;

import androidx.datastore.preferences.protobuf.x0_2;

import mapping.Mapper;
import reactive.TaskScheduler;
import schedulers.SchedulerSupplier;

/**
 * Holds the main-thread scheduler, chosen once when the class loads.
 */
public abstract class RxSchedulers {

    public static final TaskScheduler mainThread;
    public static TaskScheduler getMainThread() {
        final TaskScheduler it = mainThread;
        // Fails here rather than returning null when initialization produced no scheduler.
        if(it == null) throw new NullPointerException("scheduler == null");
        return it;
    }

    static {
        SchedulerSupplier supplier = new SchedulerSupplier(4);
        Mapper initHandler = x0_2.e;
        TaskScheduler scheduler;
        // Without an init handler the main-thread scheduler is used directly
        if (initHandler == null) {
            try {
                scheduler = HandlerSchedulers.INSTANCE;
                if (scheduler == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable e) {
                throw io.reactivex.internal.util.b_2.b(e);
            }
        } else {
            Object result;
            try {
                // The handler receives a supplier and may return any scheduler in its place. The
                // result is cast without a null check.
                result = initHandler.apply(supplier);
            } catch (Throwable e) {
                throw io.reactivex.internal.util.b_2.b(e);
            }
            scheduler = (TaskScheduler) result;
        }
        mainThread = scheduler;
    }
}
