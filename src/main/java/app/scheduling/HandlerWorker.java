/*
 * Runs a worker's tasks on one Handler and tags each posted message with the worker, so that
 * dispose() can cancel all of its pending work in one call. The volatile disposed flag is checked
 * both before and after posting. This means that a schedule racing with a dispose on another
 * thread does not leave a task queued.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import reactive.ScheduledTask;

public final class HandlerWorker extends Scheduler.Worker {

    public final boolean async;
    public final Handler handler;
    /**
     * dispose() writes this flag and schedule() reads it, possibly on different threads, so it is
     * volatile.
     */
    public volatile boolean disposed;
    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if(timeUnit == null) throw new NullPointerException("unit == null");
        if(disposed) {
            // Once the worker is disposed, nothing is posted, and the returned disposable already
            // reports itself as disposed.
            return EmptyDisposable.INSTANCE;
        } else {
            Object scheduledRunnable = new ScheduledTask(handler, 1, runnable);
            Message message = Message.obtain(handler, (Runnable)scheduledRunnable);
            // Tags the message with this worker so dispose() can remove it
            message.obj = this;
            if(async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
            // If dispose() ran between the first check and the post, its removal could have missed
            // this message, so the message is removed here instead.
            if(disposed) {
                handler.removeCallbacks((Runnable)scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            } else {
                return (Disposable) scheduledRunnable;
            }
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Removes only the pending messages whose obj is this worker, so other users of the same
        // handler are untouched.
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
