package app.customer.mapping;

import de.fenrorel.lounge.customer.data.NewsletterFrequency;

// Ordinal lookup table for switches over NewsletterFrequency.
public abstract class NewsletterFrequencyMapping {
    /**
     * Sized to the enum's constant count. Nothing here fills the entries, so every one stays 0.
     */
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$NewsletterFrequency = new int[NewsletterFrequency.values().length];
}
