/*
 * Provider that creates a new ConfigoApi on each get call from six injected providers. Field names
 * differ from the types they are cast to, so the field-to-argument mapping in get is what to check
 * when either side changes.
 */
package de.fenrorel.lounge.config.configo.data;

import app.config.KeySource;

import inject.ComponentInterface;

import app.monitoring.InstallationIdSource;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import app.consent.tracking.ConsentManager;

import app.image3.ForegroundStateProvider;

import app.network2.ApiClient;

public final class ConfigoApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface appInfoProvider;
    private ComponentInterface consentManagerProvider;
    private ComponentInterface monitoringIdStorageProvider;
    private ComponentInterface remoteConfigVersionProvider;
    private ComponentInterface retrofitProvider;

    public ConfigoApi_Factory(
            ComponentInterface apiEndpointSelectorProvider,
            ComponentInterface appInfoProvider,
            ComponentInterface consentManagerProvider,
            ComponentInterface monitoringIdStorageProvider,
            ComponentInterface remoteConfigVersionProvider,
            ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.appInfoProvider = appInfoProvider;
        this.consentManagerProvider = consentManagerProvider;
        this.monitoringIdStorageProvider = monitoringIdStorageProvider;
        this.remoteConfigVersionProvider = remoteConfigVersionProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow ConfigoApi's parameter order: retrofitProvider gives the client,
        // monitoringIdStorageProvider the installation id source, remoteConfigVersionProvider the
        // key source and appInfoProvider the foreground state provider; a mismatch only surfaces
        // at run time as a ClassCastException.
        return new ConfigoApi((ApiClient) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get(), (InstallationIdSource) monitoringIdStorageProvider.get(), (ConsentManager) consentManagerProvider.get(), (KeySource) remoteConfigVersionProvider.get(), (ForegroundStateProvider) appInfoProvider.get());
    }
}
