/*
 * Click listener for a HighlightOverlayView that hides the overlay and then notifies the overlay's
 * callback. Kind 0 reports a dismissal through onDismissed, and any other kind reports a
 * confirmation through onConfirmed. The visibility change happens before the callback runs, so the
 * callback already sees the overlay as GONE.
 */
package app.ui.binding;

import android.view.View;

import app.welnelin.WelneLinListener;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final HighlightOverlayView view;

    /**
     * kind chooses which callback method a click triggers: 0 dismisses and any other value
     * confirms.
     */
    public ClickHandler(HighlightOverlayView highlightOverlayView, int kind) {
        this.kind = kind;
        this.view = highlightOverlayView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HighlightOverlayView overlay = this.view;
                // The overlay is hidden even when no callback is set.
                overlay.setVisibility(View.GONE);
                // The callback is read at click time, so a listener assigned after this handler
                // was created still receives the event.
                WelneLinListener welneLinCallback = overlay.callback;
                if (welneLinCallback != null) {
                    welneLinCallback.onDismissed();
                    return;
                }
                return;
            }
            default: {
                HighlightOverlayView overlay = this.view;
                overlay.setVisibility(View.GONE);
                WelneLinListener welneLinCallback = overlay.callback;
                if (welneLinCallback != null) {
                    welneLinCallback.onConfirmed();
                    return;
                }
                return;
            }
        }
    }
}
