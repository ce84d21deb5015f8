package app.webview

import webview.WebViewEvent

/** Sent on the app's event bus when the checkout page shows its loyalty opt-in (CheckoutWebViewController). */
object LoyaltyOptIn : WebViewEvent
