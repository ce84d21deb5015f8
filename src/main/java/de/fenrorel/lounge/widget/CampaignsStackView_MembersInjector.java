/*
 * Static setters that write a config, a campaigns data source and a link service straight into the
 * fields of a CampaignsStackView. None of them checks for null, so DaggerWidgetComponent checks
 * the values before it passes them in.
 */
package de.fenrorel.lounge.widget;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.solnomex.CampaignsDataSource;

public final class CampaignsStackView_MembersInjector {
  public static void injectAppRuntimeConfig(CampaignsStackView instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectCampaignsDataSource(CampaignsStackView instance,
      CampaignsDataSource campaignsDataSource) {
    instance.campaignsDataSource = campaignsDataSource;
  }

  public static void injectLinkService(CampaignsStackView instance, LinkService linkService) {
    instance.linkService = linkService;
  }
}
