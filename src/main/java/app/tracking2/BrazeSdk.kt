package app.tracking2

/**
 * The push and in-app messaging SDK as the consent manager and the event router hold it;
 * BrazeInitializer is the one implementation. No member is called through this type.
 */
interface BrazeSdk
