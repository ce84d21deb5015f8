/*
 * Serves two separate callbacks on one object, and which one may run depends on the runtime type
 * of target. As a success listener it writes flag as "proxy_retention" through a SharedPreferences
 * editor. As a run action it takes the lifecycle UI initializer from an AppDomainLinkHandler and
 * starts its UI setups, each guarded by a stored marker.
 */
package app.address;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import actions.RunAction;
import app.lounge.tracking.LifecycleUiInitializer;
import common.ActivityLifecycleListener;
import de.fenrorel.lounge.data.SessionStorage;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * target must be a Context for onSuccess and an AppDomainLinkHandler for run; any other pairing
 * fails with a ClassCastException at the cast.
 */
public final class LifecycleInitializer implements RunAction, OnSuccessListener<Object> {
    public final Object target;
    public final boolean flag;

    public LifecycleInitializer(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        SharedPreferences.Editor editor = com.bumptech.glide.c_2.u((Context) this.target).edit();
        editor.putBoolean("proxy_retention", this.flag);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this returns without waiting for storage.
        editor.apply();
    }

    @Override // actions.RunAction
    public void run() {
        LifecycleUiInitializer initializer = ((AppDomainLinkHandler) this.target).getLifecycleListenerManager();
        Iterator iterator = initializer.getLifecycleListeners().iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).getClass();
        }
        // Missing markers read as false, so on a fresh store initUi runs, and initUiLoggedIn also
        // runs when flag is true.
        Boolean defaultValue = Boolean.FALSE;
        SessionStorage store = initializer.getSessionStorage();
        boolean initialized = store.get("lifecycle_ui_initialized", defaultValue);
        // Each launch (in the initializer's own scope) happens only while its stored marker is
        // false. Both can launch in one call, and the logged-in one needs flag set.
        if (!initialized) {
            initializer.initUi();
        }
        if (this.flag && !store.get("lifecycle_ui_initialized_loggedin", defaultValue)) {
            initializer.initUiLoggedIn();
        }
    }
}
