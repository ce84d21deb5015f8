/*
 * Adapts an Android Handler to RxJava's Scheduler API. Direct work is wrapped in a ScheduledTask,
 * posted as a delayed Message to the handler's thread, and that same task is returned as the
 * Disposable. Every worker this scheduler creates shares its handler and its async flag.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import reactive.ScheduledTask;

public final class HandlerScheduler extends Scheduler {

    public final boolean async;
    public final Handler handler;
    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if(timeUnit == null) throw new NullPointerException("unit == null");
        Object scheduledRunnable = new ScheduledTask(handler, 1, runnable);
        Message message = Message.obtain(handler, (Runnable)scheduledRunnable);
        // Asynchronous messages are not held back by synchronization barriers in the looper's
        // queue.
        if(async) message.setAsynchronous(true);
        // The delay is converted to milliseconds; for example, 2 seconds becomes 2000.
        handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        return (Disposable) scheduledRunnable;
    }
}
