package app.loyalty3

/**
 * The loyalty tier shown for a member.
 */
interface TierInfo
