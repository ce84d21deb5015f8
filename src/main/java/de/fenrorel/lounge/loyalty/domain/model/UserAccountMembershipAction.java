package de.fenrorel.lounge.loyalty.domain.model;

import enumutils.EnumEntriesFactory;

/**
 * values() and ordinal() follow declaration order, so reordering entries changes both.
 */
public enum UserAccountMembershipAction {
	LOYALTY,
	PLUS;

	private static final enumentries.Entries $ENTRIES = EnumEntriesFactory.of(values());

	public static enumentries.Entries getEntries() {
		return $ENTRIES;
	}
}
