// Stand-in for an obfuscated helper class (no registry serves it): shared routines that the
// obfuscation moved out of its callers (the home shell's tab navigator, the product page's media
// pager): making a fragment the visible one or not; registering a back-press callback; and the
// connectivity-failure test of the HTTP error handling and tracing.
package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class A1_2 {
    private A1_2() {
    }

    /**
     * A visible fragment may resume; one that is not is held at STARTED, so that it pauses while
     * another one is shown.
     */
    public static void x(FragmentManager fragmentManager, Fragment fragment, boolean visible) {
        fragmentManager.beginTransaction()
                .setMaxLifecycle(fragment, visible ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED)
                .commit();
    }

    /** Adds an enabled callback that runs onBackPressed while owner is at least STARTED. */
    public static OnBackPressedCallback k(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
            Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /**
     * Whether error is a connectivity failure: an unknown host, a timeout, an interrupted or failed
     * socket (the same test as NetworkErrorMapperInterceptor's).
     */
    public static boolean r(Throwable error) {
        return error instanceof java.net.UnknownHostException
                || error instanceof java.net.SocketTimeoutException
                || error instanceof java.io.InterruptedIOException
                || error instanceof java.net.SocketException;
    }
}
