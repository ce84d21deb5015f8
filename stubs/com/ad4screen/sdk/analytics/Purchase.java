// Stand-in for the Accengage SDK's tracked purchase (com.ad4screen.sdk, not served).
package com.ad4screen.sdk.analytics;

public final class Purchase {
    public final String id;
    public final String currency;
    public final double totalPrice;

    public Purchase(String id, String currency, double totalPrice) {
        this.id = id;
        this.currency = currency;
        this.totalPrice = totalPrice;
    }
}
