package analytics

/**
 * The analytics settings that the consent-aware event tracker is built with; it reads none of them.
 */
interface AnalyticsConfig
