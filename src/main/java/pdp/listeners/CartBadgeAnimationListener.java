package pdp.listeners;

import android.view.View;
import android.view.animation.Animation;

import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import animation.SimpleAnimationListener;
import app.scheduling.RxSchedulers;

/**
 * Listener for animations on one cart badge view. Kind 0 and any other kind handle different
 * animations and show or hide different parts of the badge.
 */
public final class CartBadgeAnimationListener implements SimpleAnimationListener {
    public final int kind;
    public final PdpCartBadgeCustomView badgeView;

    public CartBadgeAnimationListener(PdpCartBadgeCustomView pdpCartBadgeCustomView, int kind) {
        this.kind = kind;
        this.badgeView = pdpCartBadgeCustomView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0: {
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                // INVISIBLE, so the icon keeps its layout space.
                pdpCartBadgeCustomView.getBinding().pdpCartStateBadgeSuccess.setVisibility(View.INVISIBLE);
                pdpCartBadgeCustomView.updateIcon(0.0F, false);
                return;
            }
            default: {
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                // Completes once after 1200 ms on the background scheduler. The name of the error
                // callback ties this to how long the success message stays. The completion and
                // error callbacks are delivered on the main thread, so they may touch views: the
                // success badge then fades out.
                Disposable successInfoDisposable = Completable.timer(1200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(RxSchedulers.getMainThread())
                        .subscribe(pdpCartBadgeCustomView::startSuccessFadeOut, pdpCartBadgeCustomView::onSuccessMessageStayTimerError);
                // Added to the view's subscriptions so the timer is disposed along with them.
                pdpCartBadgeCustomView.getAnimator().add(successInfoDisposable);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0: {
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                pdpCartBadgeCustomView.getBinding().pdpCartBadge.getRoot().setVisibility(View.VISIBLE);
                pdpCartBadgeCustomView.updateIcon(1.0F, false);
                // The toast fades in while the success badge fades out.
                pdpCartBadgeCustomView.showCartToast();
                return;
            }
            default: {
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                // INVISIBLE hides the message content and count badge but keeps their space.
                pdpCartBadgeCustomView.getBinding().pdpCartToast.toastContent.setVisibility(View.INVISIBLE);
                pdpCartBadgeCustomView.getBinding().pdpCartBadge.getRoot().setVisibility(View.INVISIBLE);
                pdpCartBadgeCustomView.updateIcon(1.0F, false);
            }
        }
    }
}
