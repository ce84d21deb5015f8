/*
 * Enumerates three hosts for the size picker: CATALOG, PDP and LAST_SEEN.
 */
package de.fenrorel.lounge.pdp.sizeselector;

public enum SizePickerHost {
    CATALOG, PDP, LAST_SEEN
}
