/*
 * Sets a RecoItemViewHolder's priceTextFormatter field after construction; the field is written
 * directly, so it cannot be private.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder;

import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;

public final class RecoItemViewHolder_MembersInjector
{
    public static void injectPriceTextFormatter(RecoItemViewHolder instance, PriceTextFormatter priceTextFormatter) {
        instance.priceTextFormatter = priceTextFormatter;
    }
}
