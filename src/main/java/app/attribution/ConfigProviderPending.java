package app.attribution;

import app.featureconfig.ConfigoFeatureConfigService;
import app.featureconfig.FeatureConfigService;

import de.fenrorel.lounge.solnomex.featureconfig.UpcomingCampaignsCarouselConfig;

// The default kind of ConfigProvider, which no file constructs (AttributionAgeChecker builds kind 0):
// moved text unchanged, out of the build. UpcomingCampaignsCarouselConfig has no getValue(); the kind
// returns to ConfigProvider once a caller builds it.
final class ConfigProviderPending
{
    public final FeatureConfigService config;

    ConfigProviderPending(FeatureConfigService config)
    {
        this.config = config;
    }

    public final Object invoke()
    {
                UpcomingCampaignsCarouselConfig.Companion carouselCompanion = UpcomingCampaignsCarouselConfig.Companion;
                return ((UpcomingCampaignsCarouselConfig) ((ConfigoFeatureConfigService) config).getConfig(carouselCompanion)).getValue();
    }
}
