/*
 * Maps text to a UserGender by a case-insensitive match on constant names. Unlike
 * FashionPreferenceParser it has no default, so null input or no match returns null.
 */
package de.fenrorel.lounge.customer.data;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class UserGenderParser {
    public static UserGender parse(String value) {
        Object entry;
        if (value == null) {
            return null;
        }
        Iterator it = UserGender.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                entry = it.next();
                // Case is always ignored, so "female" and "FEMALE" both give FEMALE.
                if (StringsKt.equals(((UserGender) entry).name(), value, true)) {
                    break;
                }
            } else {
                entry = null;
                break;
            }
        }
        return (UserGender) entry;
    }
}
