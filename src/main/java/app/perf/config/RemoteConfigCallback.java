package app.perf.config;

import W5.d_2;
import W5.e_2;

import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * Forwards both outcomes to static hooks on configManager: a failure goes to a() and a success to
 * b().
 */
public final class RemoteConfigCallback implements e_2, d_2 {
    public final RemoteConfigManager configManager;

    public RemoteConfigCallback(RemoteConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void d(Exception exc) {
        RemoteConfigManager.a(configManager, exc);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success result must be a Boolean, otherwise the cast throws ClassCastException.
        RemoteConfigManager.b(configManager, (Boolean) obj);
    }
}
