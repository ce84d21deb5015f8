// Stand-in for an obfuscated class of the measurement SDK (no registry serves it under this name):
// the deferred registration of an event listener with the SDK's measurement service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class X_2 implements Runnable {
    private final k0_2 sdk;
    private final h0_2 listener;

    public X_2(k0_2 sdk, h0_2 listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (sdk.f == null) {
            Log.w("FA", "Measurement service not connected; event listener not registered.");
            return;
        }
        try {
            sdk.f.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to register event listener.", e);
        }
    }
}
