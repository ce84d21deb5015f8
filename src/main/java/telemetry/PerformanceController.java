package telemetry;


import app.lounge.support.SwitchSupplier;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PerformanceController {
    /**
     * The performance instance is created only when a trace or a toggle first reads this value.
     */
    public final Lazy lazyInstance = LazyKt.lazy(new androidx.compose.runtime.tooling.c_2(20));
    public boolean enabled;

    public final ObjectHolder newTrace(final String name) {
        final Trace trace_ = ((FirebasePerformance) this.lazyInstance.getValue()).newTrace(name);

        // Kind 0 takes the default branches, so equality, hashing and toString fall back to Object
        // behaviour.
        return new ObjectHolder(trace_, 0, new SwitchSupplier(4, this));
    }

    /**
     * Firebase Performance persists the choice and ignores it when Firebase is not initialised or
     * collection is permanently disabled.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ((FirebasePerformance) this.lazyInstance.getValue()).setPerformanceCollectionEnabled(enabled);
    }
}
