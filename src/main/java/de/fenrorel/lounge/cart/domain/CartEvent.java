package de.fenrorel.lounge.cart.domain;

import enumutils.EnumEntriesFactory;

/**
 * values() and ordinal() follow declaration order, so reordering entries changes both.
 */
public enum CartEvent {

	None,
	CartFirstNotificationDue,
	CartSecondNotificationDue,
	CartExpired;

	private static final enumentries.Entries $ENTRIES = EnumEntriesFactory.of(values());

	public static enumentries.Entries getEntries() {
		return $ENTRIES;
	}
}
