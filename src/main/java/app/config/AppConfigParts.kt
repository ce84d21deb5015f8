package app.config

import de.fenrorel.lounge.config.configo.ConfigoAppControl
import de.fenrorel.lounge.config.configo.ConfigoLocale
import de.fenrorel.lounge.config.configo.ConfigoWebViewUrls

// AppConfig's parts are the configo models under the names AppConfig gives them.
typealias WebViewLinksData = ConfigoWebViewUrls
typealias AppStatus = ConfigoAppControl
typealias AppLocale = ConfigoLocale
