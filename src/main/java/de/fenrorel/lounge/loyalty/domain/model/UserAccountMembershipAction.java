/*
 * Two membership actions, LOYALTY and PLUS, whose entries are cached once and returned by
 * getEntries().
 */
package de.fenrorel.lounge.loyalty.domain.model;

import com.google.common.util.concurrent.EnumEntryLists;

public enum UserAccountMembershipAction {
	LOYALTY,
	PLUS;

	private static final enums.EnumEntries $ENTRIES = EnumEntryLists.of(values());

	public static enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
