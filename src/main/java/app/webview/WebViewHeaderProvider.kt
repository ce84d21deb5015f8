package app.webview

import android.content.SharedPreferences

/**
 * A source of extra request headers for the web view (LoungeWebViewFragment): the coupon code that a
 * voucher link stored in couponStorage's preferences, for pages under the coupon URL of
 * configProvider's current config. WebViewPresenter registers none: no config holds a coupon URL.
 */
class WebViewHeaderProvider(val couponStorage: CouponStorage, val configProvider: ConfigProvider) {
    class CouponStorage(val preferences: SharedPreferences)
    class CouponConfig(val couponUrl: String?)
    fun interface ConfigProvider {
        fun current(): CouponConfig
    }
}
