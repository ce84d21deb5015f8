/*
 * Holds a ConfigProvider exposed as httpHelper; the BannerHelper argument is accepted but not
 * kept.
 */
package app.message

import app.feedback3.BannerHelper
import app.network.ConfigProvider

class HttpHelperHolder(
    app: BannerHelper,
    val httpHelper: ConfigProvider
)
