/*
 * Newsletter frequencies; the Companion instance is created when the enum class loads.
 */
package de.fenrorel.lounge.customer.data;

public enum NewsletterFrequency {
    NONE,
    DAILY,
    WEEKLY,
    BOTH;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public static final NewsletterFrequencyCompanion Companion =


            new NewsletterFrequencyCompanion();

}
