package app.customtabs;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that releases the custom tab service binding when its owner is destroyed.
 */
public final class ServiceUnbinder implements DefaultLifecycleObserver {
    public final CustomTabManager binding;
    public final Context context;

    public ServiceUnbinder(CustomTabManager customTabManager, Context context) {
        this.binding = customTabManager;
        this.context = context;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Unbinds even before the client is set; Context.unbindService throws on a connection that
        // is not registered, which is ignored here.
        try {
            this.context.unbindService(this.binding.serviceCallback);
        } catch (IllegalArgumentException ignored) {
            // Not bound.
        }
    }
}
