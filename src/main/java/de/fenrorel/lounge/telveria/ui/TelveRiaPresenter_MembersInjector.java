package de.fenrorel.lounge.telveria.ui;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.converter.CountryViewConverter;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.ui.AppConfigManager;

/**
 * Sets only the fields declared on TelveRiaPresenter; the base presenter's fields go through
 * Presenter_MembersInjector. Each method overwrites its field without checking for null.
 */
public final class TelveRiaPresenter_MembersInjector {
    public static void injectConverter(
            TelveRiaPresenter instance,
            CountryViewConverter converter
    ) {
        instance.converter = converter;
    }

    public static void injectLinkService(TelveRiaPresenter instance, LinkService linkService) {
        instance.linkService = linkService;
    }

    public static void injectAppConfigManager(
            TelveRiaPresenter instance,
            AppConfigManager appConfigManager
    ) {
        instance.appConfigManager = appConfigManager;
    }

    public static void injectAppPreferences(
            TelveRiaPresenter instance,
            AppPreferences appPreferences
    ) {
        instance.appPreferences = appPreferences;
    }
}
