/*
 * Assigns the presenter and link service directly onto a TelveRiaFragment's fields, with no null
 * check, for callers that already hold both objects.
 */
package de.fenrorel.lounge.telveria.ui;

import de.fenrorel.lounge.links.LinkService;

public final class TelveRiaFragment_MembersInjector {
    public static void injectPresenter(
            TelveRiaFragment instance,
            TelveRiaPresenter presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectLinkService(TelveRiaFragment instance, LinkService linkService) {
        instance.linkService = linkService;
    }
}
