/*
 * Lookup table for switching over BannerPosition: only TOP gets case 1, and every other constant
 * stays 0, the default branch.
 */
package app.banner;

import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition;

// Maps enum ordinals to switch case indices
public abstract class BannerPositionMap {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$sdk$banner$BannerPosition;

    static {
        int[] map = new int[BannerPosition.values().length];
        map[BannerPosition.TOP.ordinal()] = 1;
        $SwitchMap$com$lorrovia$sdk$ubform$sdk$banner$BannerPosition = map;
    }
}
