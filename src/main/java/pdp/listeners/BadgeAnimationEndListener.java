/*
 * Animation-end listener whose kind selects the follow-up step: kind 0 starts the cart badge's
 * success sequence, kind 1 hides the cart toast, and any other kind hides a highlight overlay. The
 * same layout field is cast to whatever type each kind expects, so the layout passed in must match
 * the kind given with it.
 */
package pdp.listeners;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import animation.SimpleAnimationListener;
import app.ui.binding.HighlightOverlayView;
import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView;
import views.ViewVisibility;

public final class BadgeAnimationEndListener implements SimpleAnimationListener {
    public final int kind;
    public final FrameLayout layout;

    public BadgeAnimationEndListener(FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.layout = frameLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                ((PdpCartBadgeCustomView) this.layout).startSuccessSequence();
                return;
            case 1:
                // The toast's slide-out ended: the view hides the toast (its hideCartToast).
                ((PdpCartBadgeCustomView) this.layout).hideCartToast();
                return;
            default:
                // Every kind other than 0 and 1 ends up here, so the layout must be a
                // HighlightOverlayView or the cast throws ClassCastException.
                ViewVisibility.setVisible((HighlightOverlayView) this.layout, false);
        }
    }
}
