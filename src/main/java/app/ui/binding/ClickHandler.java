package app.ui.binding;

import android.view.View;

import app.welnelin.WelneLinListener;

/**
 * kind 0 reports a dismissal, any other kind a confirmation; both hide the overlay first.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final HighlightOverlayView view;

    public ClickHandler(HighlightOverlayView highlightOverlayView, int i) {
        this.kind = i;
        this.view = highlightOverlayView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HighlightOverlayView overlay = this.view;
                // 8 is View.GONE; the overlay is hidden even when no callback is set.
                overlay.setVisibility(8);
                WelneLinListener welneLinCallback = overlay.callback;
                if (welneLinCallback != null) {
                    welneLinCallback.onDismissed();
                    return;
                }
                return;
            }
            default: {
                HighlightOverlayView overlay = this.view;
                overlay.setVisibility(8);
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
