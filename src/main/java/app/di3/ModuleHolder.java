package app.di3;

import cart.CartNotificationListener;
import component.EventListener;
import notifications.NotificationCallback;

/**
 * Stores only the app component and declares no methods of its own.
 */
public final class ModuleHolder implements EventListener, CartNotificationListener, NotificationCallback {
    public final AppComponent2 component;

    public ModuleHolder(AppComponent2 component) {
        this.component = component;
    }
}
