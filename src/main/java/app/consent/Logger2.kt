package app.consent

/**
 * Marks the activities of the consent flow's own screens and those shown before it (splash,
 * consent preferences, the per-service list).
 */
interface Logger2
