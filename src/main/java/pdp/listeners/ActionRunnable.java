/*
 * Runnable that performs one of two PdpView actions chosen by kind: kind 0 runs the pending
 * action, and any other kind reloads the view, passing false.
 */
package pdp.listeners;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final PdpView pdpView;

    public ActionRunnable(PdpView pdpView, int kind) {
        this.kind = kind;
        this.pdpView = pdpView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PdpView.runPendingAction(this.pdpView);
                return;
            default:
                this.pdpView.reload(false);
        }
    }
}
