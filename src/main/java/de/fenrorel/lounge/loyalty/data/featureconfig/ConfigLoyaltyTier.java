/*
 * Four loyalty tiers marked @Keep, so code shrinkers keep the enum and its names, with entries
 * cached for getEntries().
 */
package de.fenrorel.lounge.loyalty.data.featureconfig;

import com.google.common.util.concurrent.EnumEntryLists;

import androidx.annotation.Keep;

@Keep
public enum ConfigLoyaltyTier {
	TIER_1,
	TIER_2,
	TIER_3,
	TIER_4;

	private static final enums.EnumEntries $ENTRIES = EnumEntryLists.of(values());

	public static enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
