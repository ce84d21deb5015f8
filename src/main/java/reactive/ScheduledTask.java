package reactive;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A task that a main-thread scheduler posts to its Handler; disposing it takes it off the queue.
 * Kind 1 is the only kind the schedulers post.
 */
public final class ScheduledTask implements Runnable, Disposable {

    public final Handler handler;
    public final int kind;
    public final Runnable delegate;
    public volatile boolean disposed;

    public ScheduledTask(Handler handler, int kind, Runnable delegate) {
        this.handler = handler;
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            // An error escaping the task goes to the global handler, as for any Rx task.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
