package campaign

/**
 * Marks the application as one that hosts campaigns; LoungeApp implements it, no member is called.
 */
interface CampaignSupport
