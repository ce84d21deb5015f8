// Stand-in for an obfuscated helper class (no registry serves it): shared routines that the
// obfuscation moved out of its callers (the home shell's tab navigator, the product page's media
// pager): making a fragment the visible one or not; and the connectivity-failure test of the HTTP error
// handling and tracing.
package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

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
