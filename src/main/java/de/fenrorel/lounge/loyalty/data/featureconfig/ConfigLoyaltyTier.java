package de.fenrorel.lounge.loyalty.data.featureconfig;

import enumutils.EnumEntriesFactory;

import androidx.annotation.Keep;

@Keep
public enum ConfigLoyaltyTier {
	TIER_1,
	TIER_2,
	TIER_3,
	TIER_4;

	private static final enumentries.Entries $ENTRIES = EnumEntriesFactory.of(values());

	public static enumentries.Entries getEntries() {
		return $ENTRIES;
	}
}
