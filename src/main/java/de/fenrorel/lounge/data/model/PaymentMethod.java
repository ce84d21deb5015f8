/*
 * Lists eighteen payment methods, each paired with a drawable resource id for its icon and a
 * string resource id for its display name, read back through getIconId and getDisplayNameId; @Keep
 * keeps the constants through code shrinking.
 */
package de.fenrorel.lounge.data.model;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import com.google.common.util.concurrent.EnumEntryLists;

import de.fenrorel.lounge.R;

@Keep
public enum PaymentMethod {
    CASH_ON_DELIVERY(R.drawable.order_bill, R.string.payment_method_cod),
    /**
     * CHEQUE, MISTERCASH and PREPAYMENT pass 0 as icon id, so getIconId returns 0 for them, which
     * is not a valid Android resource id; code showing the icon needs to check for it.
     */
    CHEQUE(0, R.string.payment_method_cheque),
    CREDITCARD(R.drawable.order_creditcard, R.string.payment_method_credit_card),
    /**
     * THREE_DS_CREDITCARD reuses both ids of CREDITCARD, so the icon and name alone cannot tell
     * the two apart.
     */
    THREE_DS_CREDITCARD(R.drawable.order_creditcard, R.string.payment_method_credit_card),
    DIRECTDEBIT(R.drawable.payment_sepa, R.string.payment_method_direct_debit),
    EPS(R.drawable.order_eps, R.string.payment_method_eps),
    IDEAL(R.drawable.order_ideal, R.string.payment_method_ideal),
    /**
     * INVOICE shares the bill drawable with CASH_ON_DELIVERY but has its own display name string.
     */
    INVOICE(R.drawable.order_bill, R.string.payment_method_invoice),
    MISTERCASH(0, R.string.payment_method_mister_cash),
    PAYPAL(R.drawable.order_paypal, R.string.payment_method_paypal),
    POSTFINANCE(R.drawable.payment_finance, R.string.payment_method_post_finance),
    PREPAYMENT(0, R.string.payment_method_prepayment),
    PTF(R.drawable.payment_ptf, R.string.payment_method_ptf),
    SWISH(R.drawable.payment_swish, R.string.payment_method_swish),
    MOBILEPAY(R.drawable.payment_mobile, R.string.payment_method_mobilepay),
    TRU(R.drawable.payment_tru, R.string.payment_method_tru),
    VIPPS(R.drawable.payment_vipps, R.string.payment_method_vipps),
    TWINT(R.drawable.payment_twint, R.string.payment_method_twint);

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public int getDisplayNameId() {
        return displayNameId;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Both ids are fixed per constant by the constructor, with the icon id passed first.
     */
    private final int iconId;
    private final int displayNameId;

    PaymentMethod(int iconId, int displayNameId) {
        this.iconId = iconId;
        this.displayNameId = displayNameId;
    }
}
