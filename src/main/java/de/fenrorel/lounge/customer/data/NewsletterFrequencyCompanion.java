package de.fenrorel.lounge.customer.data;

/**
 * An empty final class, instantiated for NewsletterFrequency.Companion.
 */
public final class NewsletterFrequencyCompanion {
}
