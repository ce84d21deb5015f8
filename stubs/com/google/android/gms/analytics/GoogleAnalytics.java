// Stand-in for Google Analytics (play-services-analytics-impl, not served): hits are not sent; a
// tracker only supplies the client id, made once and kept in shared preferences.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final SharedPreferences preferences;

    private GoogleAnalytics(Context context) {
        preferences = context.getSharedPreferences("google_analytics", Context.MODE_PRIVATE);
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        String clientId = preferences.getString("&cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString("&cid", clientId).apply();
        }
        return new Tracker(trackingId, clientId);
    }
}
