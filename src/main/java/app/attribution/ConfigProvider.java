/*
 * Supplies a time value on demand, with the computation chosen by the type fixed at construction.
 * Only type 0 is handled: it reads the tracking config and turns its window from minutes into
 * milliseconds, and any other type throws.
 */
package app.attribution;

import android.text.format.DateUtils;
import app.featureconfig.ConfigoFeatureConfigService;
import app.featureconfig.FeatureConfigService;

import de.fenrorel.lounge.featureconfig.TrackingConfig;

public final class ConfigProvider implements Ti.a_2
{
    public final FeatureConfigService config;
    public final int type;

    public ConfigProvider(FeatureConfigService featureConfigService, int type)
    {
        super();
        this.type = type;
        config = featureConfigService;
    }

    @Override
    public final Object invoke()
    {
        switch (type)
        {
            case 0:
                // config must be a ConfigoFeatureConfigService or the cast fails; a window of 30
                // minutes gives 30 × 60,000 = 1,800,000 ms.
                TrackingConfig.Companion trackingCompanion = TrackingConfig.Companion;
                // Configured minutes converted to milliseconds.
                return ((ConfigoFeatureConfigService) config).getConfig(trackingCompanion).getAdjustWindowInMinutes() * DateUtils.MINUTE_IN_MILLIS;
            default:
                // The carousel kind (ConfigProviderPending) is built by no file.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
