package app.address;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import coroutines.CoroutineBuilders;
import coroutines.LaunchScope;

import kotlin.Lazy;

import actions.RunAction;
import app.lounge.tracking.InitLifecycleUiCoroutine;
import app.lounge.tracking.InitLifecycleUiLoggedInCoroutine;
import app.lounge.tracking.LifecycleUiInitializer;
import lifecycle.ActivityLifecycleListener;
import preferences.FeatureConfigStore;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The constructor target picks the use: a Context for onSuccess, or a link handler for run.
 */
public final class LifecycleInitializer implements RunAction, OnSuccessListener<Object> {
    public final Object target;
    public final boolean flag;

    public LifecycleInitializer(Object obj, boolean z10) {
        this.target = obj;
        this.flag = z10;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Stores the flag under proxy_retention. apply writes to disk asynchronously.
        SharedPreferences.Editor editor = com.bumptech.glide.c_2.u((Context) this.target).edit();
        editor.putBoolean("proxy_retention", this.flag);
        editor.apply();
    }

    @Override // actions.RunAction
    public void run() {
        LifecycleUiInitializer initializer = ((AppDomainLinkHandler) this.target).getLifecycleListenerManager();
        // getClass is called only for its side effect: a null listener throws
        // NullPointerException.
        Iterator iterator = initializer.listeners.iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).getClass();
        }
        Boolean defaultValue = Boolean.FALSE;
        FeatureConfigStore store = (FeatureConfigStore) initializer.store;
        boolean initialized = (Boolean) store.get("lifecycle_ui_initialized", defaultValue);
        Lazy scope = initializer.scope;
        // Each launch happens only while its stored marker is false. Both can launch in one call,
        // and the logged-in one needs flag set.
        if (!initialized) {
            CoroutineBuilders.launch((LaunchScope) scope.getValue(), null, null, new InitLifecycleUiCoroutine(initializer, null), 3);
        }
        if (this.flag && !(Boolean) store.get("lifecycle_ui_initialized_loggedin", defaultValue)) {
            CoroutineBuilders.launch((LaunchScope) scope.getValue(), null, null, new InitLifecycleUiLoggedInCoroutine(initializer, null), 3);
        }
    }
}
