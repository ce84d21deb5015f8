/*
 * WebView whose context is chosen before the superclass constructor runs. configureContext must be
 * static because it runs as the argument to super, before any instance exists. On newer API levels
 * the given context passes through unchanged.
 */
package de.fenrorel.lounge.webview.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class LoungeWebView extends WebView {

    public LoungeWebView(Context context, AttributeSet attrs) {
        super(configureContext(context), attrs);
    }

    // On API 23 and lower the view is built on a context with a copied configuration.
    private static Context configureContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // VERSION_CODES.M is API 23, so the comparison includes 23 itself.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            configuration.updateFrom(context.getResources().getConfiguration());
            configuration.uiMode = configuration.uiMode;
            // The new context takes its settings from the copied Configuration, not from the
            // original resources.
            Context updatedContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNull(updatedContext);
            return updatedContext;
        } else {
            return context;
        }
    }
}
