/*
 * Enumerates cart events, from None through two notification-due stages to CartExpired, and caches
 * the entries once for getEntries().
 */
package de.fenrorel.lounge.cart.domain;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CartEvent {

	None,
	CartFirstNotificationDue,
	CartSecondNotificationDue,
	CartExpired;

	private static final enums.EnumEntries $ENTRIES = EnumEntryLists.of(values());

	public static enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
