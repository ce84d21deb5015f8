/*
 * Dispose handle that acts on its target when disposed. With id 0 it invokes the target as a
 * function, and with any other id it cancels the target as a job.
 */
package article.ui;

import coroutine.scope.Job;

import effects.DisposeHandle;
import effects.DisposeScope;

import functions.Function0;

public final class RunnableAction implements DisposeHandle {
    public final int id;
    public final Object target;

    public RunnableAction(DisposeScope sink, Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (id) {
            // A target whose type does not match its id fails with a ClassCastException here.
            default:
                ((Job) target).cancel(null);
                return;

            case 0:
                ((Function0) target).invoke();
        }
    }
}
