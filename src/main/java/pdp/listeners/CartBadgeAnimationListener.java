package pdp.listeners;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.a2;

import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

import animation.SimpleAnimationListener;
import app.compose.util2.DelegatingFunctionReference;
import app.scheduling.RxSchedulers;
import callbacks.MultiCallback;
import checks.NullChecks;
import completable.ObserveOnObserver;
import completable.TimerCompletable;
import completable.TimerEmitter;
import disposables.CancelHandle;
import observers.CallbackObserver;
import plugins.ErrorHandlers;
import reactive.CompletionObserver;
import reactive.TaskScheduler;
import reflection.PropertyReference;
import schedulers.RxConfig;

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
                // Visibility 4 is INVISIBLE, so the icon keeps its layout space.
                PdpCartBadgeCustomView.getBinding(pdpCartBadgeCustomView).badgeIcon.setVisibility(4);
                pdpCartBadgeCustomView.applyBadgeState(0.0F, false);
                return;
            }
            default: {
                PropertyReference[] properties = PdpCartBadgeCustomView.delegatedProperties;
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                TaskScheduler timerScheduler = RxConfig.background;
                NullChecks.requireNonNull("unit is null", unit);
                NullChecks.requireNonNull("scheduler is null", timerScheduler);
                // Completes once after 1200 ms on the background scheduler. The name of the error
                // callback ties this to how long the success message stays.
                TimerCompletable timer = new TimerCompletable(1200L, timerScheduler);
                TaskScheduler mainThread = RxSchedulers.getMainThread();
                // The completion and error callbacks are delivered through ObserveOnObserver on
                // the main thread, so they may touch views.
                MultiCallback onComplete = new MultiCallback(24, pdpCartBadgeCustomView);
                DelegatingFunctionReference errorReference = new DelegatingFunctionReference(1, pdpCartBadgeCustomView, PdpCartBadgeCustomView.class,
                        "onSuccessMessageStayTimerError", "onSuccessMessageStayTimerError(Ljava/lang/Throwable;)V", 0, 1);
                MultiCallback onError = new MultiCallback(25, errorReference);
                // This observer is also the handle stored in subscriptions to cancel the timer.
                CallbackObserver successInfoDisposable = new CallbackObserver(onError, onComplete);
                // Subscribes the observer to a timer whose completion is delivered on the main thread
                try {
                    CompletionObserver observeOn = new ObserveOnObserver(successInfoDisposable, mainThread);
                    try {
                        TimerEmitter emitter = new TimerEmitter(observeOn, timer);
                        // onSubscribe comes before scheduling, so the observer holds the emitter
                        // before the timer can fire.
                        observeOn.onSubscribe(emitter);
                        CancelHandle task = timerScheduler.scheduleNow(emitter);
                        // Puts the scheduled task into the emitter, so disposing the observer also
                        // cancels the pending timer.
                        DisposableHelper.replace(emitter.resource, task);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        a2.Q(e);
                        ErrorHandlers.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    a2.Q(e);
                    ErrorHandlers.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // Added to the view's subscriptions so the timer is disposed along with them.
                pdpCartBadgeCustomView.subscriptions.add(successInfoDisposable);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0: {
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                ((FrameLayout) PdpCartBadgeCustomView.getBinding(pdpCartBadgeCustomView).countBadge.container).setVisibility(0);
                pdpCartBadgeCustomView.applyBadgeState(1.0F, false);
                PdpCartBadgeCustomView.handleFadeInStart(pdpCartBadgeCustomView);
                return;
            }
            default: {
                PdpCartBadgeCustomView pdpCartBadgeCustomView = this.badgeView;
                // 4 hides the message content and count badge but keeps their space.
                PdpCartBadgeCustomView.getBinding(pdpCartBadgeCustomView).successInfo.content.setVisibility(4);
                ((FrameLayout) PdpCartBadgeCustomView.getBinding(pdpCartBadgeCustomView).countBadge.container).setVisibility(4);
                pdpCartBadgeCustomView.applyBadgeState(1.0F, false);
            }
        }
    }
}
