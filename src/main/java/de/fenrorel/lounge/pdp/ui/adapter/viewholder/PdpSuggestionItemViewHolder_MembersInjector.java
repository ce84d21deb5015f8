/*
 * Hands a PriceTextFormatter to a PdpSuggestionItemViewHolder by writing its field directly, for
 * use by the dependency injector.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder;

import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;

public final class PdpSuggestionItemViewHolder_MembersInjector {
  public static void injectPriceTextFormatter(
      PdpSuggestionItemViewHolder instance, PriceTextFormatter priceTextFormatter) {
    instance.priceTextFormatter = priceTextFormatter;
  }
}
