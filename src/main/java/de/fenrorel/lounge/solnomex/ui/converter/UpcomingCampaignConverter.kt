package de.fenrorel.lounge.solnomex.ui.converter

import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.util.LocaleProvider

/**
 * Same conversion as CampaignConverter, but every block it builds is fixed to
 * SolnoMexBlockType.UPCOMING_CAMPAIGN. All other dependencies pass straight through.
 */
class UpcomingCampaignConverter(
    private val appRuntimeConfig: AppRuntimeConfig,
    private val deviceConfigProvider: DeviceConfigProvider,
    private val localeProvider: LocaleProvider,
    androidResourceProvider: AndroidResourceProvider,
    private val watchdog: Watchdog,
    private val gridSpanHelper: GridSpanHelper
) : CampaignConverter(
    appRuntimeConfig,
    deviceConfigProvider,
    localeProvider,
    androidResourceProvider,
    watchdog,
    SolnoMexBlockType.UPCOMING_CAMPAIGN,
    gridSpanHelper
)
