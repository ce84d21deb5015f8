package app.loyalty.api;

import eh.j;

/**
 * Declares no members of its own; everything comes from j.
 */
public interface LoyaltyCatalogObserver extends j {}
