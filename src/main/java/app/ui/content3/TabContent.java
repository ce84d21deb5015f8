package app.ui.content3;

import app.categorytab.SolnoMexFragmentAction;

/**
 * ContentVariant holding one action, which ComposableContentWrapper casts to Function0 for
 * MiniCampaignButton.
 */
public final class TabContent implements ContentVariant {

  public final SolnoMexFragmentAction content;

  public TabContent(SolnoMexFragmentAction content) {
    this.content = content;
  }
}
