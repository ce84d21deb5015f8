/*
 * Provider that assembles a SolnoMexDataSourceImpl from eight injected providers and asks all of
 * them anew on each get, so every call yields a new instance.
 */
package de.fenrorel.lounge.solnomex.data;

import app.customer.SupportedBenefitsPerMembership;
import app.cache.CacheProvider;
import app.solnomex.campaigns.CampaignDataMapper;
import app.device.DeviceConfig;
import dispatchers.DispatcherProvider;

public final class SolnoMexDataSourceImpl_Factory implements S9.d_2 {
    private S9.d_2 apiProvider;
    private S9.d_2 cacheProvider;
    private S9.d_2 campaignsDataSourceProvider;
    private S9.d_2 deviceConfigProvider;
    private S9.d_2 dispatchersProvider;
    private S9.d_2 getSupportedBenefitsPerMembershipProvider;
    private S9.d_2 isCampaignDiscountCompliantProvider;
    private S9.d_2 roomCampaignConverterProvider;

    @Override
    public final Object get() {
        // Arguments follow the constructor, not the field order: api, cache, device config,
        // campaigns data source, the room converter as CampaignDataMapper, the discount
        // compliance, the supported benefits, then dispatchers; swapping two would fail only at
        // runtime with ClassCastException.
        return new SolnoMexDataSourceImpl((SolnoMexApi) this.apiProvider.get(), (CacheProvider) this.cacheProvider.get(), (DeviceConfig) this.deviceConfigProvider.get(), (CampaignsDataSource) this.campaignsDataSourceProvider.get(), (CampaignDataMapper) this.roomCampaignConverterProvider.get(), (CampaignDiscountCompliance) this.isCampaignDiscountCompliantProvider.get(), (SupportedBenefitsPerMembership) this.getSupportedBenefitsPerMembershipProvider.get(), (DispatcherProvider) this.dispatchersProvider.get());
    }
}
