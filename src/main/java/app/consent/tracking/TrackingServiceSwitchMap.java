/*
 * Assigns fifteen TrackingService constants fixed case numbers from 1 to 15, each stored at that
 * constant's ordinal, so code can branch on a service with an int switch whose case values do not
 * depend on the enum's order. The table is filled once in the static initializer and then read
 * through trackingServiceOrdinals. Each assignment has its own try block: a constant missing at
 * run time raises NoSuchFieldError, which is ignored instead of failing class loading. That
 * constant's slot stays 0, as does the slot of any constant not listed.
 */
package app.consent.tracking;

import de.fenrorel.lounge.tracking.tool.TrackingService;

public abstract class TrackingServiceSwitchMap {
    /**
     * Indexed by ordinal. For example, FirebaseCrashlytics's slot holds 1, Braze's holds 8, and 0
     * means no case.
     */
    public static final int[] trackingServiceOrdinals;

    static {
        // Sized from the enum as loaded at run time, so every ordinal is a valid index.
        int[] iArr = new int[TrackingService.values().length];
        try {
            iArr[TrackingService.FirebaseCrashlytics.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.FirebaseCloudMessaging.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.FirebaseAnalytics.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.FirebasePerformance.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.Facebook.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.GoogleAnalyticsForMarketing.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.Accengage.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.Braze.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.Adjust.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.Tortemex.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.AdjustSnapchat.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.AdjustTikTok.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.GoogleAds.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.Lorrovia.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TrackingService.GoogleMarketingPlatform.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        trackingServiceOrdinals = iArr;
    }
}
