/*
 * Returns one of three process-wide singletons, picked by the kind fixed at construction. Each
 * singleton is fetched through its getInstance on every call and passed to b_2.k before it is
 * returned.
 */
package di.providers;

import app.perf.config.PerfConfig;

import com.google.common.util.concurrent.b_2;
import com.google.firebase.messaging.s_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import inject.ComponentInterface;

public final class ServiceSupplier implements ComponentInterface {
    public final int kind;

    public ServiceSupplier(s_2 dependencies, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        // Kind 0 yields PerfConfig and kind 1 yields RemoteConfigManager; every other value yields
        // SessionManager, so kind 2 and kind -1 both give SessionManager.
        if (kind == 0) {
            PerfConfig perfConfig = PerfConfig.getInstance();
            b_2.k(perfConfig);
            return perfConfig;
        }
        if (kind != 1) {
            SessionManager instance = SessionManager.getInstance();
            b_2.k(instance);
            return instance;
        }
        RemoteConfigManager remoteConfigManager =
                RemoteConfigManager.getInstance();
        b_2.k(remoteConfigManager);
        return remoteConfigManager;
    }
}
