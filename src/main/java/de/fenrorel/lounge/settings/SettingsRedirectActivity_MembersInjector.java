/*
 * Static setters that write dependencies straight into SettingsRedirectActivity's fields, one
 * field per method, so those fields must be reachable from this package. None of them checks for
 * null or depends on call order. Each simply overwrites its field, so a repeated call keeps the
 * last value and a null argument is stored as is.
 */
package de.fenrorel.lounge.settings;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.ui.AppConfigManager;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class SettingsRedirectActivity_MembersInjector {
    public static void injectLinkService(
            SettingsRedirectActivity instance,
            LinkService linkService) {
        instance.linkService = linkService;
    }

    public static void injectAppConfigManager(
            SettingsRedirectActivity instance,
            AppConfigManager appConfigManager) {
        instance.appConfigManager = appConfigManager;
    }

    public static void injectAppConfig(
            SettingsRedirectActivity instance,
            AppRuntimeConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectWebViewNavigator(
            SettingsRedirectActivity instance,
            WebViewNavigator webViewNavigator) {
        instance.webViewNavigator = webViewNavigator;
    }

    public static void injectRxUtilProvider(SettingsRedirectActivity instance,
            RxUtilProvider rxUtilProvider) {
        instance.rxUtilProvider = rxUtilProvider;
    }
}
