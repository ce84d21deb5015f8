/*
 * Receives the string result of a script evaluated in a WebView and drops it after the cast.
 */
package app.customer.sync;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
