/*
 * Checks that the caller is on the main thread and that pendingTasks is empty. It throws
 * otherwise.
 */
package app.viewmodel;

import android.os.Looper;

import app.threading.SingleFactory;

import java.util.HashSet;
import java.util.Iterator;

import tortemex.com.google.protobuf.N2_2;

public final class MainThreadChecker {
    public final HashSet pendingTasks = new HashSet();

    public final void verifyIdleOnMainThread() {
        // The main thread is looked up once and cached in the shared SingleFactory.mainThread
        // field, and later calls reuse it.
        if (SingleFactory.mainThread == null) {
            final Looper mainLooper = Looper.getMainLooper();
            SingleFactory.mainThread = mainLooper.getThread();
        }
        if (Thread.currentThread() != SingleFactory.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            // On the main thread, an empty set returns normally. Otherwise the exception built
            // from the iterator is thrown.
            final Iterator iterator = pendingTasks.iterator();
            if (!iterator.hasNext()) {
                return;
            }

            // Any remaining entry is an error.
            throw N2_2.i(iterator);
        }
    }
}
