// Stand-in for an obfuscated class of the measurement SDK (no registry serves it under this name):
// the wrapper that carries an app's event listener to the measurement service.
package com.google.android.gms.internal.measurement;

import measurement.MeasurementEventListener;

public final class h0_2 {
    public final MeasurementEventListener listener;

    public h0_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
