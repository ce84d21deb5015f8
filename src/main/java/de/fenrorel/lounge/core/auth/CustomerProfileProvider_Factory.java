/*
 * Builds a new CustomerProfileProvider on each get() call from six held providers. The customer
 * API and the user attributes tracker are handed over as Lazy wrappers, so they are only requested
 * when the profile provider first calls get() on them. The JSON converter, hidden campaign util,
 * credentials storage and preferences are resolved immediately.
 */
package de.fenrorel.lounge.core.auth;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.rest.CustomerApi;
import de.fenrorel.lounge.tracking.UserAttributesTracker;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class CustomerProfileProvider_Factory implements Factory<CustomerProfileProvider> {
    private final Provider<CustomerApi> customerApiProvider;
    private final Provider<JsonConverter> jsonConverterProvider;
    private final Provider<UserAttributesTracker> trackerProvider;
    private final Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider;
    private final Provider<LoginCredentialsStorage> loginCredentialsStorageProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public CustomerProfileProvider_Factory(
            Provider<CustomerApi> customerApiProvider,
            Provider<JsonConverter> jsonConverterProvider,
            Provider<UserAttributesTracker> trackerProvider,
            Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider,
            Provider<LoginCredentialsStorage> loginCredentialsStorageProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        this.customerApiProvider = customerApiProvider;
        this.jsonConverterProvider = jsonConverterProvider;
        this.trackerProvider = trackerProvider;
        this.hiddenCampaignUtilProvider = hiddenCampaignUtilProvider;
        this.loginCredentialsStorageProvider = loginCredentialsStorageProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public CustomerProfileProvider get() {
        // Each call creates fresh Lazy wrappers, so two profile providers built here each resolve
        // their own CustomerApi and tracker on first use, once per wrapper. The four eager
        // providers are called in argument order before the constructor runs.
        return new CustomerProfileProvider(DoubleCheck.lazy(customerApiProvider), jsonConverterProvider.get(), DoubleCheck.lazy(trackerProvider), hiddenCampaignUtilProvider.get(), loginCredentialsStorageProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Static shortcut equivalent to the constructor, with the same parameters in the same order.
     */
    public static CustomerProfileProvider_Factory create(
            Provider<CustomerApi> customerApiProvider,
            Provider<JsonConverter> jsonConverterProvider,
            Provider<UserAttributesTracker> trackerProvider,
            Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider,
            Provider<LoginCredentialsStorage> loginCredentialsStorageProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        return new CustomerProfileProvider_Factory(customerApiProvider, jsonConverterProvider, trackerProvider, hiddenCampaignUtilProvider, loginCredentialsStorageProvider, appPreferencesProvider);
    }
}
