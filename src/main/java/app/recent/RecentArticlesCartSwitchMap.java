/*
 * Marks only RecentArticlesGroup.Cart, giving it case number 1 at its ordinal. Every other group
 * reads 0, so a switch can single out the cart.
 */
package app.recent;

import de.fenrorel.lounge.recent.RecentArticlesGroup;

public abstract class RecentArticlesCartSwitchMap {
    public static final int[] recentArticlesGroupOrdinals;

    static {
        int[] iArr = new int[RecentArticlesGroup.values().length];
        try {
            iArr[RecentArticlesGroup.Cart.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        recentArticlesGroupOrdinals = iArr;
    }
}
