/*
 * Maps text to a FashionPreference by comparing it with each constant's name, ignoring case only
 * when ignoreCase is true. Null or unmatched input gives NONE, so the result is never null.
 */
package de.fenrorel.lounge.customer.data;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class FashionPreferenceParser {
    public static FashionPreference parse(String value, boolean ignoreCase) {
        Object entry;
        // Null skips the search and returns NONE at once.
        if (value == null) {
            return FashionPreference.NONE;
        }
        Iterator it = FashionPreference.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                entry = it.next();
                // The loop stops at the first entry for which StringsKt.equals holds, so declaration
                // order decides.
                if (StringsKt.equals(((FashionPreference) entry).name(), value, ignoreCase)) {
                    break;
                }
            } else {
                // Running out of entries without a match leaves entry null.
                entry = null;
                break;
            }
        }
        FashionPreference parsedValue = (FashionPreference) entry;
        // Example: "mens" with ignoreCase true gives MENS, but with ignoreCase false nothing
        // matches and NONE is returned.
        return parsedValue == null ? FashionPreference.NONE : parsedValue;
    }
}
