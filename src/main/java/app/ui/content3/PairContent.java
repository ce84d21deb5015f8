/*
 * ContentVariant holding two SolnoMexFragmentAction values, which ComposableContentWrapper passes
 * in order, first then second, to FaqNewsletterSection.
 */
package app.ui.content3;

import app.categorytab.SolnoMexFragmentAction;

public final class PairContent implements ContentVariant {

  public final SolnoMexFragmentAction first;
  public final SolnoMexFragmentAction second;

  public PairContent(SolnoMexFragmentAction first, SolnoMexFragmentAction second) {
    this.first = first;
    this.second = second;
  }
}
