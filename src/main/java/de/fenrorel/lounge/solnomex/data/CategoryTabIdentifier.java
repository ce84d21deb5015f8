/*
 * Contract for turning category tab ids into a gender or a category slug and for picking the tab
 * id of the stored user gender. The six fixed tab ids are string constants here and are repeated
 * in Companion, whose single instance is reachable through the companion field.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.customer.data.UserGender;

public interface CategoryTabIdentifier {
    public static final String CATEGORY_TAB_ID_DEFAULT = "1";
    public static final String CATEGORY_TAB_ID_FEMALE = "2";
    public static final String CATEGORY_TAB_ID_HOME = "58";
    public static final String CATEGORY_TAB_ID_KIDS = "4";
    public static final String CATEGORY_TAB_ID_MALE = "3";
    public static final String CATEGORY_TAB_ID_PLUS = "1912";
    public static final Companion companion = Companion.$$INSTANCE;

    /** The tab id of the stored user gender. */
    String getTabIdForGender();

    /**
     * Takes a tab id string such as CATEGORY_TAB_ID_FEMALE and returns a UserGender.
     */
    UserGender parseGender(String id);

    String toCategorySlug(String id);

    /**
     * Its constants must keep the same values as the interface's, or the two names for one tab
     * would differ.
     */
    public static final class Companion {
        public static final String CATEGORY_TAB_ID_DEFAULT = "1";
        public static final String CATEGORY_TAB_ID_FEMALE = "2";
        public static final String CATEGORY_TAB_ID_HOME = "58";
        public static final String CATEGORY_TAB_ID_KIDS = "4";
        public static final String CATEGORY_TAB_ID_MALE = "3";
        public static final String CATEGORY_TAB_ID_PLUS = "1912";

        /**
         * Created once when Companion is initialized and shared through the interface's companion
         * field.
         */
        static final Companion $$INSTANCE = new Companion();
    }
}
