/*
 * Wraps a PreferencesStorage with typed getters and setters for app settings. Each one is bound to
 * one fixed key, and each read has a fallback value that is returned when the key is absent. Every
 * method delegates straight to the storage, so values written through one instance are seen by any
 * other instance built over the same storage. At session end, dispose() clears a chosen subset of
 * keys; the domain id, domain name, locale, install referrer and fingerprint keys are kept, so
 * they survive across sessions.
 */
package de.fenrorel.lounge.data;

import de.fenrorel.lounge.core.SessionCleanupTask;
import de.fenrorel.lounge.entity.data.UserGender;

import io.reactivex.Completable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class AppPreferences implements SessionCleanupTask {

    public static String APP_SHARED_PREFERENCE_FILE = "zlounge.preference";
    /**
     * Fallback for getAppDomainId when no domain id is stored. Only isAppDomainIdPresent tells the
     * two cases apart, since a stored 17 and a missing key read the same.
     */
    public static int DEFAULT_APP_DOMAIN_ID = 17;

    private static final String PREF_CUSTOMER_HASH = "pref_customer_hash";
    private static final String PREF_CART_IS_FIRST_ADD = "pref_cart_is_first_add";
    private static final String PREF_LAST_ORDER_DATE = "pref_last_order_date";
    private static final String PREF_LOGIN_SOCIAL = "pref_login_social";
    private static final String PREF_PUSH_TOKEN_REGISTERED = "pref_push_token_registered";
    private static final String PREF_HIDDEN_CAMPAIGN_KEYS = "pref_hidden_campaign_keys";
    private static final String PREF_APP_DOMAIN_ID = "pref_app_domain_id";
    private static final String PREF_APP_DOMAIN_NAME = "pref_app_domain_name";
    private static final String PREF_APP_DOMAIN_GROUP_ID = "pref_app_domain_group_id";
    private static final String PREF_SHOW_CART_DIALOG = "pref_show_cart_dialog";
    private static final String PREF_GA_CID = "pref_ga_cid";
    private static final String PREF_LOCALE = "pref_locale";
    private static final String PREF_INSTALL_REFERRER_STRING = "pref_install_referrer_string";
    private static final String PREF_FINGERPRINT_ENABLE = "pref_fingerprint_enable";
    private static final String PREF_USER_GENDER = "pref_user_gender";

    private final PreferencesStorage preferencesStorage;

    public AppPreferences(
        PreferencesStorage preferencesStorage
    ) {
        this.preferencesStorage = preferencesStorage;
    }

    public void setAppDomainId(int appDomainId) {
        preferencesStorage.putInt(PREF_APP_DOMAIN_ID, appDomainId);
    }

    public int getAppDomainId() {
        return preferencesStorage.getInt(PREF_APP_DOMAIN_ID, DEFAULT_APP_DOMAIN_ID);
    }

    public void setAppDomainName(String appDomainName) {
        preferencesStorage.putString(PREF_APP_DOMAIN_NAME, appDomainName);
    }

    public String getAppDomainName() {
        return preferencesStorage.getString(PREF_APP_DOMAIN_NAME, "");
    }

    public void setGoogleAnalyticsClientId(String googleAnalyticsClientId) {
        preferencesStorage.putString(PREF_GA_CID, googleAnalyticsClientId);
    }

    public String getGoogleAnalyticsClientId() {
        return preferencesStorage.getString(PREF_GA_CID, "");
    }

    /**
     * Tests whether the key is present, not its value, so it is true after any setAppDomainId
     * call, even one that stores the default.
     */
    public boolean isAppDomainIdPresent() {
        return preferencesStorage.contains(PREF_APP_DOMAIN_ID);
    }

    public void setLocale(String locale) {
        preferencesStorage.putString(PREF_LOCALE, locale);
    }

    /**
     * Returns null, not an empty string, when no locale was stored, so callers must handle null.
     */
    public String getLocale() {
        return preferencesStorage.getString(PREF_LOCALE, null);
    }

    /**
     * True until updatePrefCartIsFirstAdd runs. Only the key's presence is tested, so the stored
     * false is never read. Because dispose removes the key, the next session counts as a first add
     * again.
     */
    public boolean isCartFirstAdd() {
        return !preferencesStorage.contains(PREF_CART_IS_FIRST_ADD);
    }

    public void updatePrefCartIsFirstAdd() {
        preferencesStorage.putBoolean(PREF_CART_IS_FIRST_ADD, false);
    }

    /**
     * Defaults to true, so the dialog shows until setPreferenceShowCartDialog(false) is called;
     * dispose removes the key, which brings the default back.
     */
    public boolean shouldShowCartFirstTimeDialog() {
        return preferencesStorage.getBoolean(PREF_SHOW_CART_DIALOG, true);
    }

    public void setPreferenceShowCartDialog(boolean shouldShow) {
        preferencesStorage.putBoolean(PREF_SHOW_CART_DIALOG, shouldShow);
    }

    public void setCustomerHash(String customerHash) {
        preferencesStorage.putString(PREF_CUSTOMER_HASH, customerHash);
    }

    public String getCustomerHash() {
        return preferencesStorage.getString(PREF_CUSTOMER_HASH, null);
    }

    public String getLoginSocialNetwork() {
        return preferencesStorage.getString(PREF_LOGIN_SOCIAL, null);
    }

    public void setLoginSocialNetwork(String network) {
        preferencesStorage.putString(PREF_LOGIN_SOCIAL, network);
    }

    public String getLastOrderDate() {
        return preferencesStorage.getString(PREF_LAST_ORDER_DATE, null);
    }

    /**
     * The fixed US locale keeps digits and zone names independent of the device locale, so stored
     * strings always have one shape: year-month-day, 24-hour time, then the zone.
     */
    private static final SimpleDateFormat LAST_ORDER_DATE_FORMAT =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.US);

    /**
     * Stores the current device time formatted with LAST_ORDER_DATE_FORMAT; getLastOrderDate
     * returns that string unparsed, or null if it was never set.
     */
    public void setLastOrderDate() {
        preferencesStorage.putString(PREF_LAST_ORDER_DATE, LAST_ORDER_DATE_FORMAT.format(Calendar.getInstance().getTime()));
    }

    public boolean isRegisteredForPush() {
        return preferencesStorage.getBoolean(PREF_PUSH_TOKEN_REGISTERED, false);
    }

    public void setRegisteredForPush(boolean isRegistered) {
        preferencesStorage.putBoolean(PREF_PUSH_TOKEN_REGISTERED, isRegistered);
    }

    public void setHiddenCampaignKeys(String campaignKeys) {
        preferencesStorage.putString(PREF_HIDDEN_CAMPAIGN_KEYS, campaignKeys);
    }

    public String getHiddenCampaignKey() {
        return preferencesStorage.getString(PREF_HIDDEN_CAMPAIGN_KEYS, null);
    }

    /**
     * Defaults to true, so fingerprint use counts as enabled until it is turned off; dispose does
     * not remove this key.
     */
    public boolean isFingerprintEnable() {
        return preferencesStorage.getBoolean(PREF_FINGERPRINT_ENABLE, true);
    }

    public void setFingerprintEnable(boolean isFingerprintEnable) {
        preferencesStorage.putBoolean(PREF_FINGERPRINT_ENABLE, isFingerprintEnable);
    }

    public void setUserGender(String userGender) {
        preferencesStorage.putString(PREF_USER_GENDER, userGender);
    }

    /**
     * Falls back to the gender string of UserGender.FEMALE when nothing is stored, including right
     * after dispose removes the key.
     */
    public String getUserGender() {
        return preferencesStorage.getString(PREF_USER_GENDER, UserGender.FEMALE.getGender());
    }

    /**
     * The removals run only when the returned Completable is subscribed, so calling dispose()
     * alone changes nothing. An exception thrown by the storage reaches the subscriber as onError.
     */
    @Override
    public Completable dispose() {
        return Completable.fromAction(() -> {
            preferencesStorage.removeKey(PREF_CUSTOMER_HASH);
            preferencesStorage.removeKey(PREF_CART_IS_FIRST_ADD);
            preferencesStorage.removeKey(PREF_SHOW_CART_DIALOG);
            preferencesStorage.removeKey(PREF_LAST_ORDER_DATE);
            preferencesStorage.removeKey(PREF_LOGIN_SOCIAL);
            preferencesStorage.removeKey(PREF_GA_CID);
            preferencesStorage.removeKey(PREF_HIDDEN_CAMPAIGN_KEYS);
            preferencesStorage.removeKey(PREF_USER_GENDER);
            preferencesStorage.removeKey(PREF_PUSH_TOKEN_REGISTERED);
            preferencesStorage.removeKey(PREF_APP_DOMAIN_GROUP_ID);
        });
    }

    /** The store that the referrer receiver writes to directly. */
    public PreferencesStorage getEditor() {
        return preferencesStorage;
    }

    public void setInstallReferrerString(String installReferrerString) {
        preferencesStorage.putString(PREF_INSTALL_REFERRER_STRING, installReferrerString);
    }

    public String getInstallReferrerString() {
        return preferencesStorage.getString(PREF_INSTALL_REFERRER_STRING, null);
    }
}
