/*
 * Click listener for a banner view whose behaviour is fixed by kind: 0 runs the owner's close
 * action, and any other value passes the click on to the owner itself.
 */
package app.inappmessage;

import app.async.ValueProvider;

import android.view.View;

public final class InAppMessageClickDelegate implements View.OnClickListener {
    public final InAppMessageBannerView owner;
    public final int kind;

    public InAppMessageClickDelegate(InAppMessageBannerView owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ValueProvider closeAction = this.owner.closeAction;
                // With no close action set, a kind-0 click does nothing instead of throwing.
                if (closeAction != null) {
                    closeAction.invoke();
                }
                return;
            default:
                this.owner.performClick();
                return;
        }
    }
}
