package de.fenrorel.lounge.ui.account

import app.config.AppConfig
import app.config.ConfigService

/** The app-wide alert switch that the order details read off the app's config. */
class GlobalAlert(val isEnabled: Boolean)

/** The stored app config (the one loaded last). */
fun ConfigService.appConfig(): AppConfig = getCachedConfig()

/** The app config holds no global alert, so it stays off and the details show the delay hint. */
val AppConfig.globalAlert: GlobalAlert get() = GlobalAlert(false)
