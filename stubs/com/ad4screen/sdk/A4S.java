// Stand-in for the Accengage SDK (com.ad4screen.sdk, a vendor repository, not served): push and
// in-app messaging are a remote service and are not rebuilt. The stand-in keeps its settings, and
// records the events, purchases and device info it is sent; no in-app message ever arrives.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Lead;
import com.ad4screen.sdk.analytics.Purchase;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;

import java.util.ArrayList;
import java.util.List;

public final class A4S {
    public interface Callback<T> {
        void onError(int code, String message);

        void onResult(T result);
    }

    private static A4S instance;

    public Class<? extends NotificationClientCreator> notificationClientCreator;
    public boolean inAppDisplayLocked;
    public String pushToken;
    public Intent intent;
    public Activity startedActivity;
    public Callback<InApp> inAppReadyCallback;
    /** Everything tracked, in order: event codes with their values, carts, leads, purchases, device info. */
    public final List<Object> tracked = new ArrayList<>();

    private A4S() {
    }

    public static synchronized A4S get(Context context) {
        if (instance == null) instance = new A4S();
        return instance;
    }

    public void setNotificationClientCreator(Class<? extends NotificationClientCreator> creator) {
        notificationClientCreator = creator;
    }

    public void setInAppDisplayLocked(boolean locked) {
        inAppDisplayLocked = locked;
    }

    public void setInAppReadyCallback(boolean enabled, Callback<InApp> callback) {
        inAppReadyCallback = enabled ? callback : null;
    }

    /** Shows the in-app message with this id: none is ever held, so nothing shows. */
    public void displayInApp(String id) {
    }

    public void startActivity(Activity activity) {
        startedActivity = activity;
    }

    public void stopActivity(Activity activity) {
        if (startedActivity == activity) startedActivity = null;
    }

    public void sendPushToken(String token) {
        pushToken = token;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void trackEvent(long eventCode, String value) {
        tracked.add(eventCode + ":" + value);
    }

    public void trackAddToCart(Cart cart) {
        tracked.add(cart);
    }

    public void trackLead(Lead lead) {
        tracked.add(lead);
    }

    public void trackPurchase(Purchase purchase) {
        tracked.add(purchase);
    }

    public void updateDeviceInfo(Bundle info) {
        tracked.add(info);
    }
}
