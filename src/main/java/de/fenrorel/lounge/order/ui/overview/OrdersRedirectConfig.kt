package de.fenrorel.lounge.order.ui.overview

import app.config.AppConfig
import app.config.ConfigService

/** The order screens' part of the app config: whether the overview redirects instead of loading. */
class OrdersRedirectConfig(val isRedirectEnabled: Boolean)

/** The stored app config (the one loaded last). */
fun ConfigService.getConfig(): AppConfig = getCachedConfig()

/** The app config holds no order redirect, so the overview loads its own orders. */
val AppConfig.orders: OrdersRedirectConfig get() = OrdersRedirectConfig(false)
