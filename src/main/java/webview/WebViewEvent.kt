package webview

/** An event that the web view screen receives on the app's event bus while it is resumed (LoungeWebViewFragment). */
interface WebViewEvent
