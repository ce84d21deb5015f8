/*
 * Click listener that hands its stored string to one of two listeners on the binder: kind 0 calls
 * careListener, and any other kind calls highlightsListener. The clicked view itself is not used.
 */
package pdp.listeners;

import android.view.View;

public final class DeepLinkProvider implements View.OnClickListener {
    public final int kind;
    public final ProductDetailBinder binder;
    public final String value;

    public DeepLinkProvider(ProductDetailBinder productDetailBinder, String str, int kind) {
        this.kind = kind;
        this.binder = productDetailBinder;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                this.binder.careListener.invoke(this.value);
                return;
            default:
                this.binder.highlightsListener.invoke(this.value);
        }
    }
}
