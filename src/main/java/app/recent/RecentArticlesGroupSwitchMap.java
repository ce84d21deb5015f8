/*
 * Assigns RecentArticlesGroup.Cart case number 1 and All case number 2 at their ordinals. Other
 * groups read 0, and a constant missing at run time is skipped instead of failing class loading.
 */
package app.recent;

import de.fenrorel.lounge.recent.RecentArticlesGroup;

public abstract class RecentArticlesGroupSwitchMap {
    public static final int[] recentArticlesGroupOrdinals;

    static {
        int[] iArr = new int[RecentArticlesGroup.values().length];
        try {
            iArr[RecentArticlesGroup.Cart.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[RecentArticlesGroup.All.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        recentArticlesGroupOrdinals = iArr;
    }
}
