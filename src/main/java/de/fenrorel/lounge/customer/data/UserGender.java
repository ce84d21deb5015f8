package de.fenrorel.lounge.customer.data;

/**
 * Only two constants; UserGenderParser returns null for text that matches neither.
 */
public enum UserGender {
    MALE,
    FEMALE;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public static final UserGenderParser Companion =


            new UserGenderParser();

}
