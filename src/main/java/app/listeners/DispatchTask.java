package app.listeners;

import analytics2.SecureWebViewHolder;
import analytics2.WebViewCleaner;

/** A task that kind picks; kind 22 runs after WebViewCleaner has cleared the holder's web view. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22: {
                // The cleared web view is destroyed and dropped from its holder.
                SecureWebViewHolder holder = ((WebViewCleaner) this.target).target;
                holder.webView.destroy();
                holder.webView = null;
                return;
            }
            default:
                throw new IllegalArgumentException("DispatchTask kind " + this.kind);
        }
    }
}
