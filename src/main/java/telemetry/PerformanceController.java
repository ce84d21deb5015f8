package telemetry;

import android.util.Log;

import app.core.AppInstance;
import app.lounge.support.SwitchSupplier;
import app.perf.CatalogFilterView;
import app.perf.config.FilterNavigator;
import app.perf.config.Scope2;
import app.perf.logging.AndroidLogger;
import app.perf.monitor.AppStateSource;
import app.perf.transport.TraceTransport;

import com.google.android.gms.measurement.internal.C_2;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PerformanceController {
    /**
     * The performance instance is created only when a trace or a toggle first reads this value.
     */
    public final Lazy lazyInstance = LazyKt.lazy(new androidx.compose.runtime.tooling.c_2(20));
    public boolean enabled;

    public final ObjectHolder newTrace(final String name) {
        ((CatalogFilterView) this.lazyInstance.getValue()).getClass();

        final Trace trace_ = new Trace(name, TraceTransport.instance, new C_2(10), AppStateSource.getInstance(), GaugeManager.getInstance());

        // Kind 0 takes the default branches, so equality, hashing and toString fall back to Object
        // behaviour.
        return new ObjectHolder(trace_, 0, new SwitchSupplier(4, this));
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;

        CatalogFilterView performance = (CatalogFilterView) this.lazyInstance.getValue();

        synchronized (performance) {
            try {
                // If AppInstance.get throws IllegalStateException, only this.enabled changes;
                // nothing is persisted or logged.
                AppInstance.get();
            } catch (IllegalStateException __) {
                return;
            }

            Scope2 scope = performance.config;

            // A permanent disable wins: the device cache and collectionEnabled stay untouched and
            // only a notice is logged.
            if (scope.isPermanentlyDisabled()) {
                AndroidLogger logger = CatalogFilterView.logger;

                if (logger.logcatEnabled) {
                    logger.output.getClass();
                    Log.i("FirebasePerformance", "Firebase Performance is permanently disabled");
                }
            } else {
                if (!scope.isPermanentlyDisabled()) {
                    FilterNavigator.getInstance().getClass();
                    // The choice is persisted under "isEnabled", so it outlives this in-memory
                    // flag.
                    scope.deviceCache.setValue("isEnabled", Boolean.TRUE.equals(enabled));
                }

                // The persisted value is written first, then the live flag, all while holding the
                // instance lock.
                performance.collectionEnabled = enabled;

                if (Boolean.TRUE.equals(performance.collectionEnabled)) {
                    AndroidLogger logger = CatalogFilterView.logger;

                    if (logger.logcatEnabled) {
                        logger.output.getClass();
                        Log.i("FirebasePerformance", "Firebase Performance is Enabled");
                    }
                } else {
                    if (Boolean.FALSE.equals(performance.collectionEnabled)) {
                        AndroidLogger logger = CatalogFilterView.logger;

                        if (logger.logcatEnabled) {
                            logger.output.getClass();
                            Log.i("FirebasePerformance", "Firebase Performance is Disabled");
                        }
                    }
                }
            }
        }
    }
}
