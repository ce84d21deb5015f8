/*
 * Lists the services the app knows, each carrying a human-readable consent label and a short
 * lowercase key for tracking; both strings are fixed per constant and read through the two
 * getters. An entries list is built once from values().
 */
package de.fenrorel.lounge.tracking.tool;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

/**
 * No two constants share a consent name or a tracking name, so either string picks out one
 * constant; declaration order sets ordinals and the order in getEntries, so inserting a constant
 * in the middle shifts both.
 */
public enum TrackingService {
    FirebaseAnalytics("Firebase Google Analytics for Example Outlet", "firebaseanalytics"),
    FirebaseCloudMessaging("Firebase Cloud Messaging for Example Outlet", "firebasemessaging"),
    FirebaseCrashlytics("Firebase Crashlytics for Example Outlet", "crashlytics"),
    FirebasePerformance("Firebase Performance Monitoring for Example Outlet", "performance"),
    Adjust("Adjust for Example Outlet", "adjust"),
    Accengage("Accengage for Example Outlet", "accengage"),
    Braze("Braze for Example Outlet", "braze"),
    Facebook("Facebook App Event Collection for Example Outlet", "facebook"),
    GoogleAnalyticsForMarketing("Google Analytics for Marketing for Example Outlet", "gamarketing"),
    GoogleMarketingPlatform("Google Marketing Platform for Example Outlet", "googlemarketingplatform"),
    GoogleAds("Google Ads for Example Outlet", "gads"),
    Tortemex("Tortemex for Example Outlet", "tortemex"),
    AdjustSnapchat("Snapchat (via Adjust) for Example Outlet", "adjustsnapchat"),
    AdjustTikTok("TikTok (via Adjust) for Example Outlet", "adjusttiktok"),
    Lorrovia("Lorrovia for Example Outlet", "lorrovia");
    
    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());
    private final String consentName;
    private final String nameForTracking;

    private TrackingService(String consentName, String nameForTracking) {
        this.consentName = consentName;
        this.nameForTracking = nameForTracking;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getConsentName() {
        return this.consentName;
    }

    public final String getNameForTracking() {
        return this.nameForTracking;
    }
}
