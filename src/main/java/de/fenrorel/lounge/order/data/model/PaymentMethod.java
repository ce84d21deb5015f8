/*
 * Lists the supported payment methods, each tied to an icon id and a display-name id that the
 * getters return unchanged.
 */
package de.fenrorel.lounge.order.data.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PaymentMethod {
    /**
     * Ids are not unique per method: CREDITCARD and THREE_DS_CREDITCARD share both values, and
     * INVOICE reuses this icon id, so an id cannot be mapped back to one constant.
     */
    CASH_ON_DELIVERY(2131231415, 2131952500),
    /**
     * CHEQUE, MISTERCASH and PREPAYMENT pass 0 as icon id, so getIconId() returns 0 for these
     * three.
     */
    CHEQUE(0, 2131952413),
    CREDITCARD(2131231077, 2131952501),
    THREE_DS_CREDITCARD(2131231077, 2131952501),
    DIRECTDEBIT(2131231596, 2131952502),
    EPS(2131230951, 2131952414),
    IDEAL(2131231414, 2131952415),
    INVOICE(2131231415, 2131952445),
    MISTERCASH(0, 2131952416),
    PAYPAL(2131231553, 2131952419),
    POSTFINANCE(2131231569, 2131952420),
    PREPAYMENT(0, 2131952446),
    PTF(2131231579, 2131952421),
    SWISH(2131231332, 2131952422),
    MOBILEPAY(2131231235, 2131952417),
    TRU(2131231346, 2131952423),
    VIPPS(2131231366, 2131952425),
    TWINT(2131231350, 2131952424),
    BLIK(2131230855, 2131952412),
    PAYCONIQ(2131231552, 2131952418),
    APPLE_PAY(2131230990, 2131952411);


    private static final EnumEntries<PaymentMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int displayNameId;
    private final int iconId;

    /**
     * Arguments come icon first, then display name, the reverse of the field declarations;
     * swapping them would silently swap what the getters return.
     */
    PaymentMethod(int iconId, int displayNameId) {
        this.iconId = iconId;
        this.displayNameId = displayNameId;
    }

    public static EnumEntries<PaymentMethod> getEntries() {
        return $ENTRIES;
    }

    public final int getDisplayNameId() {
        return displayNameId;
    }

    public final int getIconId() {
        return iconId;
    }
}
