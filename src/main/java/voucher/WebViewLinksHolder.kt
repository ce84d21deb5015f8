/*
 * Stores an optional DeviceSettings and a ConfigHolder, with no behavior of its own.
 */
package voucher

import app.config.ConfigHolder
import app.recent.DeviceSettings

internal class WebViewLinksHolder(private val linksSource: DeviceSettings?, private val webViewLinksProvider: ConfigHolder)
