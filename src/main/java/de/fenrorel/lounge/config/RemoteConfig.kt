/*
 * Maps each remote setting used in code to the key string it is stored under and a fallback value,
 * always as plain text. Numeric, list and JSON settings, such as the day count, the error list or
 * the country table, therefore have to be parsed by whoever reads them. Entries that pass no
 * defaultValue get the constructor's empty string. A constant's name never has to match its key.
 */
package de.fenrorel.lounge.config

/**
 * List of config keys whose values should be taken from the remote config
 */
enum class RemoteConfig(val configName: String, val defaultValue: String = "") {
    /**
     * The fallback is a full absolute URL with a host, unlike WidgetFallbackWebPath further down,
     * which holds only a path.
     */
    PackstationFinderURL(
        configName = "dhl_packstation_finder_URL",
        defaultValue = "https://www.dhl.de/de/privatkunden/dhl-standorte-finden.html",
    ),
    PackstationRegisterURL(
        configName = "dhl_packstation_register_URL",
        defaultValue = "https://www.dhl.de/de/privatkunden/pakete-empfangen/an-einem-abholort-empfangen/packstation-empfang.html",
    ),
    /**
     * The constant's name and its key differ, so search by the key string when matching this entry
     * to the remote side. The default "31" is text that a reader must convert to a number.
     */
    DeliveryDelayDays(
        configName = "order_delivery_return_days",
        defaultValue = "31",
    ),
    MyFiltersEndPoint(
        configName = "myfilters_endpoint",
        defaultValue = "",
    ),
    /**
     * Despite the word Path in the name, the fallback is a full URL with a host and a trailing
     * slash.
     */
    PegasusMobileApiPath(
        configName = "android_pegasus_api_path",
        defaultValue = "https://www.shop.example/mobile-api/"
    ),
    PdpSuggestedFilterCountThreshold(
        configName = "android_suggested_filter_count_threshold",
        defaultValue = "10"
    ),
    /**
     * The default is one flat string of entries joined by ';'. Each entry is a path fragment and a
     * three-digit code separated by '@', for example cart/items@409, so any added entry must keep
     * both separators.
     */
    OpenTracingErrorWhiteList(
        configName = "android_opentracing_error_whitelist",
        defaultValue = "last-preliminary@404;cart/items@409;googleLogin@412;customer@401"
    ),
    /**
     * No default is given, so when the remote side has no value this falls back to the
     * constructor's empty string.
     */
    ErrorBlackList(
        configName = "android_error_reporting_blacklist",
    ),
    /**
     * The fallback is a path only, starting with '/', with no scheme or host.
     */
    WidgetFallbackWebPath(
        configName = "android_widget_web_fallback",
        defaultValue = "/zalando-lounge-apps"
    ),
    AttributionWindow(
        configName = "android_attribution_window_minutes",
        defaultValue = "60"
    ),
    /**
     * The fallback "default" is a word, not a number, so code reading this cannot assume a numeric
     * version.
     */
    ConfigVersion(
        configName = "android_config_version",
        defaultValue = "default"
    ),
    /**
     * The default is a JSON array with one object per country, or one per country and language for
     * BE, CH, DK, FI and SE, which each appear twice with a language field. Each object holds
     * business_hours, hotline and a relative links.newsletter_privacy path. Because this is a raw
     * string, the \n in the FR hours stays a backslash followed by n, and a JSON parser then reads
     * it as a line break.
     */
    CountryConfig(
        configName = "android_country_config",
        defaultValue = """[
  {
    "country": "AT",
    "business_hours": "Mo - Fr (7 - 20 Uhr)",
    "hotline": "0800 00 00 01",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "BE",
    "language": "fr",
    "business_hours": "Lundi - Vendredi (7 - 20h)",
    "hotline": "0800 000 02",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "BE",
    "language": "nl",
    "business_hours": "Ma - vr (07:00 - 20:00 uur)",
    "hotline": "0800 000 02",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "CH",
    "language": "de",
    "business_hours": "Mo - Fr (7 - 20 Uhr)",
    "hotline": "0800 00 00 03",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "CH",
    "language": "fr",
    "business_hours": "Lundi - Vendredi (7 - 20h)",
    "hotline": "0800 00 00 03",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "DE",
    "business_hours": "Mo - Fr (7 - 20 Uhr)",
    "hotline": "0800 000 00 04",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "DK",
    "language": "en",
    "business_hours": "Mon - Fri (8am - 8pm)",
    "hotline": "80 00 00 05",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "DK",
    "language": "da",
    "business_hours": "Man - fre (8 - 20)",
    "hotline": "80 00 00 05",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "ES",
    "business_hours": "L - V (7:00 - 20:00)",
    "hotline": "900 000 006",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "FI",
    "language": "en",
    "business_hours": "Mon - Fri (8am – 6pm)",
    "hotline": "0800 00 00 07",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "FI",
    "language": "fi",
    "business_hours": "Ma-pe (klo 8-18)",
    "hotline": "0800 00 00 07",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "FR",
    "business_hours": "Lundi - Vendredi (7 - 20h)\nSamedi (9 - 17h)",
    "hotline": "0800 00 00 08",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "GB",
    "business_hours": "Mon - Fri (8am – 6pm)",
    "hotline": "0800 000 00 09",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "IT",
    "business_hours": "Lun - Ven (Ore 7.00 - 20.00)",
    "hotline": "800 00 00 10",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "NL",
    "business_hours": "Ma - vr (07:00 - 20:00 uur)",
    "hotline": "0800 000 00 11",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "PL",
    "business_hours": "pon. - pt. (7:00 - 20:00)",
    "hotline": "00800 0000 012",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "SE",
    "language": "en",
    "business_hours": "Mon - Fri (8am - 8pm)",
    "hotline": "020 00 00 13",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "SE",
    "language": "sv",
    "business_hours": "Mån-fre (kl. 8-20)",
    "hotline": "020 00 00 13",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "CZ",
    "business_hours": "Po - pá (07:00 - 20:00)",
    "hotline": "800 000 014",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "NO",
    "business_hours": "Man - Fre (08 - 18)",
    "hotline": "80 00 00 15",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "LT",
    "business_hours": "Pr. – Pn. (8 –17)",
    "hotline": "(8)80 000 016",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "SK",
    "business_hours": "Po - Pia (9:00 - 18:00)",
    "hotline": "0800 000 017",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  },
  {
    "country": "RO",
    "business_hours": "Lu - Vi (9 -18 )",
    "hotline": "0800 000 018",
    "links": {
      "newsletter_privacy": "/newsletter?webview=1"
    }
  }
]""".trimIndent()
    ),
    NordicInlineMessages(configName = "android_nordic_inline_messages"),
    /**
     * This is the only later entry with a non-empty fallback, the text "APP".
     */
    AWINCommissionGroup(
        configName = "android_awin_commission_group",
        defaultValue = "APP"
    ),
    /**
     * This entry and those after it pass only a key, so they default to the empty string. That
     * includes keys whose names read like on/off switches: they are still held here as text rather
     * than as RemoteToggle entries.
     */
    PlusEnabledAppDomains(configName = "android_enabled_plus_domains"),
    HideFacebookRegistrationButton(configName = "android_hide_fb_button_from_registration"),
    DeviceSwitchEnabled(configName = "android_device_switch_enabled"),
    FacebookTransitionWorkflow(configName = "android_fb_transition_workflow_in_dev"),
    SentryDsn(configName = "android_sentry_dsn")
}
