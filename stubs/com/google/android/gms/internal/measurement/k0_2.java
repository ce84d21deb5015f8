// Stand-in for an obfuscated class of the measurement SDK (no registry serves it under this name):
// the SDK facade with its registered event listeners (c), its connected measurement service (f,
// null until connected) and the worker thread its deferred calls run on (c(task)).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k0_2 {
    /** The measurement service the SDK is connected to. */
    public interface Service {
        void registerOnMeasurementEventListener(h0_2 listener) throws RemoteException;
    }

    public final List<android.util.Pair<Object, h0_2>> c = new ArrayList<>();
    public Service f;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void c(Runnable task) {
        worker.execute(task);
    }
}
