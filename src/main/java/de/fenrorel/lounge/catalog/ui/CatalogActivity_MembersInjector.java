/*
 * Sets the LinkService on a CatalogActivity by assigning the field directly, so that field cannot
 * be private.
 */
package de.fenrorel.lounge.catalog.ui;

import de.fenrorel.lounge.links.LinkService;

public final class CatalogActivity_MembersInjector {
  public static void injectLinkService(CatalogActivity instance, LinkService linkService) {
    instance.linkService = linkService;
  }
}
