/*
 * Runs one of two jobs on a HeadlessWebViewManager, chosen by kind. Kind 0 wraps script in a
 * trackApp(...) call and evaluates it in the manager's WebView. Any other kind passes script to
 * loadPage.
 */
package app.customer.sync;

import android.webkit.WebView;

public final class TrackAppRunnable implements Runnable {
    public final int kind;

    public final HeadlessWebViewManager owner;
    public final String script;

    public TrackAppRunnable(HeadlessWebViewManager headlessWebViewManager, String script, int kind) {
        this.kind = kind;
        this.owner = headlessWebViewManager;
        this.script = script;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                final HeadlessWebViewManager headlessWebViewManager = this.owner;
                WebView webView = headlessWebViewManager.webView;
                // Nothing runs while the manager's webView field is null.
                if (webView == null) {
                    return;
                }
                String trackCall = "trackApp(" + this.script + ");";
                // The try/catch inside the script stops a JavaScript error from escaping: it logs
                // the error and passes error.stack to Mobile.onError. For script {a:1} the
                // evaluated code is try { trackApp({a:1}); } catch(error) {...}.
                webView.evaluateJavascript("try { " + trackCall + " } catch(error) { console.log(error); Mobile.onError(error.stack); }", new JsResultCallback());
                return;
            }
            // Case 1 and the default case do the same thing.
            case 1: {
                this.owner.loadPage(this.script);
                return;
            }
            default: {
                this.owner.loadPage(this.script);
                return;
            }
        }
    }
}
