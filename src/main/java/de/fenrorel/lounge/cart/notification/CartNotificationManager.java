/*
 * Watches cart events while an activity is in the foreground, and hands expiry warnings to a
 * dialog activity or a background service. activityStarted records the activity type, subscribes
 * to CartService events and stops CartNotificationService. activityStopped, when access tokens
 * exist, starts that service if the cached cart still has at least a minute left, and then
 * disposes the event subscription. The subscription and the last activity type are shared between
 * the two calls, so each stop is meant to follow a start.
 */
package de.fenrorel.lounge.cart.notification;

import android.content.Context;
import android.content.Intent;

import de.fenrorel.lounge.cart.domain.CartDomainModel;
import de.fenrorel.lounge.cart.domain.CartEvent;
import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.ui.CartActivity;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.domain.DefaultObserver;

import io.reactivex.disposables.Disposable;

import java.util.NoSuchElementException;

import timber.log.Timber;

public class CartNotificationManager {

    private final Context context;
    private final CartService cartService;
    /**
     * The observer from the last activityStarted call; activityStopped disposes it.
     */
    private Disposable subscription;
    /**
     * Read when a dialog is shown, to tell the dialog whether the user is already on the cart
     * screen.
     */
    private Class lastObservedActivityType;
    private AuthenticationDataSource authenticationDataSource;

    public CartNotificationManager(Context context, CartService cartService, AuthenticationDataSource authenticationDataSource) {
        this.context = context;
        this.cartService = cartService;
        this.authenticationDataSource = authenticationDataSource;
    }

    public void activityStarted(Class activityType) {
        lastObservedActivityType = activityType;
        DefaultObserver<CartEvent> observer = new DefaultObserver<CartEvent>() {
            @Override
            public void onNext(CartEvent expiringModel) {
                // None and CartExpired never open a dialog; every other event does.
                if (expiringModel != CartEvent.None && expiringModel != CartEvent.CartExpired) {
                    Timber.d("Showing Cart Expiry Dialog");
                    showCartNotificationDialog(expiringModel);
                }
            }
        };
        // The observer is kept as the Disposable, so disposing it ends this subscription.
        subscription = observer;

        cartService.getCartEvents().subscribe(observer);
        // While an activity is visible, this in-process observer handles the warnings, so the
        // background service is stopped.
        context.stopService(new Intent(context, CartNotificationService.class));
    }

    private void showCartNotificationDialog(CartEvent expiringModel) {
        context.startActivity(CartNotificationActivity.Companion.createIntent(context, expiringModel, lastObservedActivityType == CartActivity.class));
    }

    public void activityStopped() {
        // Without access tokens nothing happens here: no service is started and the subscription
        // stays active.
        if (authenticationDataSource.hasAccessTokens()) {
            Timber.d("Unsubscribing and starting foreground service");
            Intent intent = new Intent(context, CartNotificationService.class);

            try {
                // blockingFirst blocks until the cached cart emits. It throws
                // NoSuchElementException when the stream ends empty, which the catch below treats
                // as having no cart.
                final CartDomainModel currentCart = cartService.getCachedCart().blockingFirst();
                // Integer division truncates to whole minutes. For example, 90,000 ms left gives 1
                // and starts the service, while 59,999 ms gives 0 and skips it.
                final long minutesInFuture = (currentCart.expiresAt - System.currentTimeMillis()) / (1000 * 60);

                if (minutesInFuture >= 1) {
                    context.startService(intent);
                }
            } catch (NoSuchElementException e) {
                //Do nothing because we do not have a cart
            }
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }
}
