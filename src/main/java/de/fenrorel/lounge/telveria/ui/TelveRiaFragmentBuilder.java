/*
 * Packs fragment arguments into a Bundle and reads them back. The builder stores an optional
 * redirect Uri, build attaches the Bundle to a new TelveRiaFragment, and injectArguments later
 * copies the Uri onto that fragment.
 */
package de.fenrorel.lounge.telveria.ui;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builder for de.fenrorel.lounge.telveria.ui.TelveRiaFragment
 */
public final class TelveRiaFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * This is an optional argument
     */
    public TelveRiaFragmentBuilder redirectLink(Uri redirectLink) {
        mArguments.putParcelable("redirectLink", redirectLink);
        return this;
    }

    public static final void injectArguments(TelveRiaFragment fragment) {
        Bundle mArguments = fragment.getArguments();
        // When the key is absent the setter is never called, so the fragment keeps its current
        // redirect link.
        if (mArguments != null && mArguments.containsKey("redirectLink")) {
            fragment.setRedirectLink((Uri) mArguments.getParcelable("redirectLink"));
        }
    }

    public TelveRiaFragment build() {
        TelveRiaFragment fragment = new TelveRiaFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
