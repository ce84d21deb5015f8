package account

/**
 * The account tracker that the search catalog's holder (MultiTypeHolder kind 3, third slot) is
 * handed; nothing calls a member of it.
 */
interface AccountTracker
