// Stand-in for the Accengage SDK's tracked cart (com.ad4screen.sdk, not served).
package com.ad4screen.sdk.analytics;

public final class Cart {
    public final String id;
    public final Item item;

    public Cart(String id, Item item) {
        this.id = id;
        this.item = item;
    }
}
