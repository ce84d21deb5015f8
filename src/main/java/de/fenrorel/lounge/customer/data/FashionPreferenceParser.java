package de.fenrorel.lounge.customer.data;

import cj.w_2;

import java.util.Iterator;

public final class FashionPreferenceParser {
    /**
     * Never returns null: both null input and input matching no entry give NONE, e.g. "KIDS" gives
     * NONE.
     */
    public static FashionPreference parse(String value, boolean ignoreCase) {
        Object entry;
        if (value == null) {
            return FashionPreference.NONE;
        }
        Iterator it = FashionPreference.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                entry = it.next();
                // The loop stops at the first entry for which w_2.S holds, so declaration order
                // decides.
                if (w_2.S(((FashionPreference) entry).name(), value, ignoreCase)) {
                    break;
                }
            } else {
                entry = null;
                break;
            }
        }
        FashionPreference parsedValue = (FashionPreference) entry;
        return parsedValue == null ? FashionPreference.NONE : parsedValue;
    }
}
