/*
 * Resolves the main-thread Scheduler once, during class initialization, and exposes it through two
 * equivalent accessors. If RxAndroidPlugins has an init handler, that handler is given a supplier
 * of the default main-looper scheduler and may return a replacement. Otherwise the default is used
 * directly. Any failure while resolving is rethrown through ExceptionHelper, so it surfaces during
 * class initialization.
 */
package app.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

public abstract class RxSchedulers {

    public static final Scheduler mainThread;
    public static Scheduler getMainThread() {
        final Scheduler it = mainThread;
        // The init handler's result is not null-checked when it is stored, so a null scheduler
        // shows up here as a NullPointerException when it is first used.
        if(it == null) throw new NullPointerException("scheduler == null");
        return it;
    }

    /** The main-thread scheduler (getMainThread under the name its Kotlin callers use). */
    public static Scheduler mainThread() {
        return getMainThread();
    }

    static {
        // Passed to the init handler so that it can fetch the default scheduler or ignore it.
        Callable<Scheduler> supplier = () -> HandlerSchedulers.INSTANCE;
        Function<Callable<Scheduler>, Scheduler> initHandler = RxAndroidPlugins.getInitMainThreadSchedulerHandler();
        Scheduler scheduler;
        // Without an init handler the main-thread scheduler is used directly
        if (initHandler == null) {
            try {
                scheduler = HandlerSchedulers.INSTANCE;
                if (scheduler == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }
        } else {
            Object result;
            try {
                result = initHandler.apply(supplier);
            } catch (Throwable e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }
            scheduler = (Scheduler) result;
        }
        mainThread = scheduler;
    }
}
